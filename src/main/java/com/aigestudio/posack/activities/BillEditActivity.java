/*
 * Edits one bill and returns it to the caller as a result. The bill is either a new one built from
 * defaults or one passed in. Tapping a field opens an amount popup, a date popup, the currency
 * list, or a list picker for category, member, payment or location. Each picker's reply comes back
 * through onActivityResult under its request code and goes into the bill or into its text field.
 * The bill object is the shared state: popups and replies update it as they arrive, while the
 * typed fields are copied into it only when the floating button passes validation.
 */
package com.aigestudio.posack.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aigestudio.posack.R;
import com.aigestudio.posack.model.Bill;
import com.aigestudio.posack.model.Currency;
import com.aigestudio.posack.util.AppUtils;
import com.aigestudio.posack.views.AmountPopupWindow;
import com.aigestudio.posack.views.DatePopupWindow;
import com.aigestudio.posack.views.OnAmountChangeListener;
import com.aigestudio.posack.views.OnDateSelectListener;

import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

public class BillEditActivity extends TitleBarActivity
        implements PopupWindow.OnDismissListener, OnAmountChangeListener,
        OnDateSelectListener {
    /**
     * Last picker icon animated by startPicker. It is not cleared in this class, so once a picker
     * has been opened, every later onStart replays the return animation on it.
     */
    ImageView animatingView;
    private TextView typeTv;
    private TextView amountTv;
    private TextView currencyTv;
    private TextView alarmTv;

    private TextInputLayout categoryLayout;
    private TextInputLayout memberLayout;
    private TextInputLayout paymentLayout;
    private TextInputLayout locationLayout;
    private TextInputLayout remarkLayout;

    private EditText categoryEditText;
    private EditText memberEditText;
    private EditText paymentEditText;
    private EditText locationEditText;
    private EditText remarkEditText;

    private ImageView alarmIv;
    private AmountPopupWindow amountPopup;
    private DatePopupWindow alarmPopup;

    private ImageView categoryAddIcon;
    private ImageView memberAddIcon;
    private ImageView paymentAddIcon;
    private ImageView locationAddIcon;

    /**
     * 0 from the intent (also the default when the extra is absent) means build a new bill; any
     * other value means edit the KEY_BILL parcel. This is separate from bill.type, which onClick
     * toggles between 0 and 1 and which picks the hint strings.
     */
    private int billType;
    private Bill bill;

    /**
     * Spans for updateAmountText: 36 for the digits up to the decimal point and 18 for the last
     * two digits, with true meaning the sizes are in dip.
     */
    private AbsoluteSizeSpan largeSpan = new AbsoluteSizeSpan(36, true);
    private AbsoluteSizeSpan smallSpan = new AbsoluteSizeSpan(18, true);

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_bill_edit);
        Intent intent = getIntent();
        if (intent != null) {
            billType = intent.getIntExtra("KEY_TYPE", 0);
            // New-bill path: type 0, the default currency, member and payment strings, and the
            // current time formatted by AppUtils.dateFormat, so the date string can later be
            // parsed back into a timestamp.
            if (billType == 0) {
                bill = new Bill();
                bill.chapter = intent.getParcelableExtra("KEY_BOOK");
                bill.type = 0;
                bill.currency = new Currency(getStringById(R.string.bill_currency_default_name),
                        getStringById(R.string.bill_currency_default_abbr),
                        getStringById(R.string.bill_currency_default_country));
                bill.member = getStringById(R.string.bill_member_default);
                bill.payment = getStringById(R.string.bill_payment_default);
                bill.date = AppUtils.dateFormat.format(new Date());
            } else {
                // Edit path: everything comes from the KEY_BILL parcel. Later lines read
                // bill.currency.abbr and bill.date, so the parcel must carry a currency.
                bill = getIntent().getParcelableExtra("KEY_BILL");
            }
            setTitleRes(billType == 0 ? R.string.bill_add : R.string
                    .bill_edit);
            setMenuMode(1);
            setFabIcon(0);
            typeTv = (TextView) findViewById(R.id.bill_edit_type_tv);
            // Every clickable view here reports to this activity's onClick, which dispatches by
            // view id.
            typeTv.setOnClickListener(this);
            amountTv = (TextView) findViewById(R.id.bill_edit_amounts_tv);
            amountTv.setOnClickListener(this);
            currencyTv = (TextView) findViewById(R.id.bill_edit_currency_tv);
            currencyTv.setOnClickListener(this);
            alarmTv = (TextView) findViewById(R.id.bill_edit_alarm_tv);
            alarmTv.setOnClickListener(this);
            alarmIv = (ImageView) findViewById(R.id.bill_edit_alarm_iv);
            categoryLayout = (TextInputLayout) findViewById(R.id.bill_edit_category_til);
            memberLayout = (TextInputLayout) findViewById(R.id.bill_edit_member_til);
            paymentLayout = (TextInputLayout) findViewById(R.id.bill_edit_payment_til);
            locationLayout = (TextInputLayout) findViewById(R.id.bill_edit_location_til);
            remarkLayout = (TextInputLayout) findViewById(R.id.bill_edit_text_til);
            categoryEditText = categoryLayout.getEditText();
            memberEditText = memberLayout.getEditText();
            paymentEditText = paymentLayout.getEditText();
            locationEditText = locationLayout.getEditText();
            remarkEditText = remarkLayout.getEditText();
            categoryAddIcon = (ImageView) findViewById(R.id.bill_edit_category_add_iv);
            memberAddIcon = (ImageView) findViewById(R.id.bill_edit_member_add_iv);
            paymentAddIcon = (ImageView) findViewById(R.id.bill_edit_payment_add_iv);
            locationAddIcon = (ImageView) findViewById(R.id.bill_edit_location_add_iv);
            categoryAddIcon.setOnClickListener(this);
            memberAddIcon.setOnClickListener(this);
            paymentAddIcon.setOnClickListener(this);
            locationAddIcon.setOnClickListener(this);
            amountPopup = new AmountPopupWindow(this);
            amountPopup.setOnAmountChangeListener(this);
            // Both popups report closing to the one onDismiss, which reverses the fab animation
            // and greys the alarm row.
            amountPopup.setOnDismissListener(this);
            alarmPopup = new DatePopupWindow(this);
            alarmPopup.setOnDismissListener(this);
            alarmPopup.setOnDateSelectListener(this);
            // Views are filled only after they and all listeners are set up, because updateHints
            // writes to typeTv and the layouts found above.
            updateHints();
            // String.valueOf of a finite double always contains a decimal point, for example 12.5
            // gives "12.5", so the two-size branch of updateAmountText shows "12.50".
            updateAmountText(String.valueOf(bill.amount));
            currencyTv.setText(bill.currency.abbr);
            alarmTv.setText(bill.date);
            categoryEditText.setText(bill.category);
            memberEditText.setText(bill.member);
            paymentEditText.setText(bill.payment);
            locationEditText.setText(bill.location);
            remarkEditText.setText(bill.remark);
        }
    }

    /**
     * Dispatches taps by view id; ids not listed fall through to TitleBarActivity's handler.
     */
    @Override public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.bill_edit_type_tv:
                // Flips 0 to 1 and any non-zero type to 0, then refreshes the labels. Text already
                // in the fields is kept.
                bill.type = bill.type != 0 ? 0 : 1;
                updateHints();
                break;
            case R.id.bill_edit_currency_tv:
                // Request code 5 routes the chosen currency back into the currency case of
                // onActivityResult.
                startActivityForResult(new Intent(this, CurrencyActivity.class), 5);
                break;
            case R.id.bill_edit_amounts_tv:
                // animateFab(1) runs before the popup opens; onDismiss undoes it with
                // animateFab(0).
                animateFab(1);
                amountPopup.toggle(v);
                break;
            case R.id.bill_edit_alarm_tv:
                animateFab(1);
                // The alarm row turns dark while its popup is open, and onDismiss sets it back to
                // grey.
                alarmTv.setTextColor(getColorCompat(R.color.text_dark));
                alarmIv.setColorFilter(getColorCompat(R.color.text_dark));
                alarmPopup.toggle(v);
                break;
            case R.id.bill_edit_category_add_iv:
                // List type 0 or 3 goes to DoubleListActivity as KEY_TYPE, which ItemLoader uses
                // to choose category names or income names. Single selection.
                int type = bill.type == 0 ? 0 : 3;
                String title = bill.type == 0 ? getStringById(R.string.bill_category_expand) :
                        getStringById(R.string.bill_category_income);
                startPicker(2, categoryAddIcon, DoubleListActivity.class,
                        type, title, false);
                break;
            case R.id.bill_edit_member_add_iv:
                // Member is the only picker opened with multi true, so its reply may hold several
                // names joined by commas.
                startPicker(3, memberAddIcon, DoubleListActivity.class, 1,
                        getStringById(R.string.bill_member), true);
                break;
            case R.id.bill_edit_payment_add_iv:
                startPicker(4, paymentAddIcon, DoubleListActivity.class, 2,
                        getStringById(R.string.bill_payment), false);
                break;
            case R.id.bill_edit_location_add_iv:
                // The location picker takes no type or title; startPicker adds the current
                // category as KEY_TRANS instead.
                startPicker(1, locationAddIcon, LocationActivity.class, 0,
                        "", false);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Request codes match the callers: 5 currency, 2 category, 3 member, 4 payment, 1 location. A
     * cancelled reply or one without data changes nothing.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 5:
                if (resultCode == RESULT_OK && data != null) {
                    // Only currency and category are written into the bill at once. Member,
                    // payment and location go only into their fields, and reach the bill when the
                    // fab is pressed.
                    bill.currency = data.getParcelableExtra("KEY_RESULT");
                    currencyTv.setText(bill.currency.abbr);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK && data != null) {
                    bill.category = data.getStringExtra("KEY_RESULT");
                    categoryEditText.setText(bill.category);
                }
                break;
            case 3:
                if (resultCode == RESULT_OK && data != null) {
                    memberEditText.setText(data.getStringExtra("KEY_RESULT"));
                }
                break;
            case 4:
                if (resultCode == RESULT_OK && data != null) {
                    paymentEditText.setText(data.getStringExtra("KEY_RESULT"));
                }
                break;
            case 1:
                if (resultCode == RESULT_OK && data != null) {
                    locationEditText.setText(data.getStringExtra("KEY_RESULT"));
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Checks amount, category, member and payment in that order, and stops at the first failure
     * with a toast. Location and remark may be left empty.
     */
    @Override protected void onFabClick(FloatingActionButton fab) {
        String category = categoryEditText.getText().toString(),
                member = memberEditText.getText().toString(),
                payment = paymentEditText.getText().toString(),
                location = locationEditText.getText().toString(),
                remark = remarkEditText.getText().toString();
        if (bill.amount == 0)
            AppUtils.showToast(this, "账单金额不应为0");
        else if (TextUtils.isEmpty(category))
            AppUtils.showToast(this, "请填写账单分类");
        else if (TextUtils.isEmpty(member))
            AppUtils.showToast(this, "请填写账单成员");
        else if (TextUtils.isEmpty(payment))
            AppUtils.showToast(this, "请填写账单支付方式");
        else {
            try {
                // The timestamp is derived from the stored date string. If parsing fails, the
                // stack trace is printed and saving goes on with the bill's previous timestamp.
                bill.timestamp = AppUtils.dateFormat.parse(bill.date).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            bill.category = category;
            bill.member = member;
            bill.payment = payment;
            bill.location = TextUtils.isEmpty(location) ? "" : location;
            bill.remark = TextUtils.isEmpty(remark) ? "" : remark;
            Intent intent = new Intent();
            // The whole bill, new or edited, goes back under KEY_RESULT and this activity closes.
            intent.putExtra("KEY_RESULT", bill);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override public void onDateSelected(String date) {
        try {
            // The new date is compared with the clock. A date later than now is refused and
            // nothing changes.
            long time = AppUtils.dateFormat.parse(date).getTime();
            if (time > System.currentTimeMillis()) {
                AppUtils.showToastRes(this, R.string.bill_time_overflow);
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // This is also reached when the string fails to parse: the trace is printed and the
        // unparsed date is still stored and shown.
        bill.date = date;
        alarmTv.setText(date);
    }

    @Override public void onAmountChanged(String amount) {
        // The popup's string must parse as a double, or NumberFormatException is thrown. The raw
        // string is shown rather than the parsed value, so partial input such as "12." stays
        // visible.
        bill.amount = Double.parseDouble(amount);
        updateAmountText(amount);
    }

    /**
     * Both popups share this listener, so closing the amount popup also resets the alarm row
     * colors.
     */
    @Override public void onDismiss() {
        animateFab(0);
        alarmTv.setTextColor(getColorCompat(R.color.text_grey));
        alarmIv.setColorFilter(getColorCompat(R.color.text_grey));
    }

    /**
     * Darkens the icon and builds the picker intent, then leaves the launch to
     * DelayedStartListener, which receives the intent and request code when the rotate animation
     * is set. The type, title and multi values are sent only to DoubleListActivity.
     */
    private void startPicker(int code, ImageView targetIv, Class<?> clz, int type,
                             String title, boolean multi) {
        targetIv.setColorFilter(getColorCompat(R.color.text_dark));
        Intent intent = new Intent(this, clz);
        if (clz == DoubleListActivity.class) {
            intent.putExtra("KEY_TYPE", type);
            intent.putExtra("KEY_TITLE", title);
            intent.putExtra("KEY_MULTI", multi);
        }
        // The location picker gets the bill's category only once one has been chosen.
        if (clz == LocationActivity.class && !TextUtils.isEmpty(bill.category)) {
            intent.putExtra("KEY_TRANS", bill.category);
        }
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.bill_add_rotate);
        anim.setAnimationListener(new DelayedStartListener(this, intent, code));
        targetIv.startAnimation(anim);
        // Remembered so onStart can play the return animation when this activity shows again.
        animatingView = targetIv;
    }

    /**
     * A decimal point with at least one digit after it gets reformatted to two places and shown in
     * two sizes. For "12.5" the text becomes "12.50", with "12." at 36 and "50" at 18. Whole
     * numbers and strings ending in "." are shown as typed.
     */
    private void updateAmountText(String amount) {
        if (amount.contains(".") && !amount.endsWith(".")) {
            amount = String.format(Locale.getDefault(), "%.2f", Double.parseDouble(amount));
            SpannableString ss = new SpannableString(amount);
            ss.setSpan(largeSpan, 0, amount.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(smallSpan, amount.length() - 2, amount.length(), Spannable
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            amountTv.setText(ss);
        } else amountTv.setText(amount);
    }

    /**
     * Type 0 uses the *_expand strings and any other value the *_income strings. Hints go on the
     * TextInputLayouts so they float above the text.
     */
    private void updateHints() {
        if (bill.type == 0) {
            typeTv.setText(R.string.bill_expand);
            categoryLayout.setHint(getStringById(R.string.bill_hint_category_expand));
            paymentLayout.setHint(getStringById(R.string.bill_hint_payment_expand));
            memberLayout.setHint(getStringById(R.string.bill_hint_member_expand));
            locationLayout.setHint(getStringById(R.string.bill_hint_location_expand));
            remarkLayout.setHint(getStringById(R.string.bill_hint_remark_expand));
        } else {
            typeTv.setText(R.string.bill_income);
            categoryLayout.setHint(getStringById(R.string.bill_hint_category_income));
            paymentLayout.setHint(getStringById(R.string.bill_hint_payment_income));
            memberLayout.setHint(getStringById(R.string.bill_hint_member_income));
            locationLayout.setHint(getStringById(R.string.bill_hint_location_income));
            remarkLayout.setHint(getStringById(R.string.bill_hint_remark_income));
        }
    }

    @Override protected void onStart() {
        // On the first start nothing has been animated yet, so no animation plays. The listener is
        // given this activity.
        if (animatingView != null) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.bill_add_backup);
            anim.setAnimationListener(new ColorFilterAnimListener(this));
            animatingView.startAnimation(anim);
        }
        super.onStart();
    }
}
