/*
 * Holds one instance of each DAO and serves as the app's entry point to its data. Lookups of
 * resource arrays run synchronously on the calling thread. Loads, saves and deletes are wrapped in
 * task objects and run on the shared TaskExecutor; each task does its work there and then posts a
 * callback Runnable to a handler on the main looper, so ResultCallback.onResult runs on the main
 * thread. The tasks reach the DAOs, handler and resources through the package-private fields.
 */
package com.aigestudio.posack.data;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.aigestudio.posack.R;
import com.aigestudio.posack.main.TaskExecutor;
import com.aigestudio.posack.model.Bill;
import com.aigestudio.posack.model.Chapter;
import com.aigestudio.posack.model.Currency;
import com.aigestudio.posack.model.ItemEntry;
import com.aigestudio.posack.model.SecureEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DataRepository {
    TagDao tagDao;
    CurrencyDao currencyDao;

    AccountDao accountDao;
    private Context context;
    /**
     * Shared executor that runs every asynchronous task started below.
     */
    private TaskExecutor executor = TaskExecutor.getInstance();
    /**
     * Created on the first getInstance call and kept in this static field afterwards.
     */
    private static DataRepository instance;
    TransactionDao transactionDao;
    /**
     * Bound to the main looper, so every result the tasks post here is delivered on the main
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    Resources resources;

    /**
     * Each DAO builds its own DbHelper from the same context.
     */
    private DataRepository(Context context) {
        this.context = context;
        this.accountDao = new AccountDao(context);
        this.transactionDao = new TransactionDao(context);
        this.currencyDao = new CurrencyDao(context);
        this.tagDao = new TagDao(context);
        this.resources = context.getResources();
    }

    /**
     * Lazily creates the single instance; only the first context is kept, and the context passed
     * on later calls is ignored.
     */
    public static DataRepository getInstance(Context context) {
        if (instance == null) {
            instance = new DataRepository(context);
        }
        return instance;
    }

    /**
     * 根据资源 id 获取数据资源
     */
    String[] getStringArrayById(final int id) {
        return context.getResources().getStringArray(id);
    }

    /**
     * 根据类型获取账单分类数组
     */
    String[] getCategoryNames(String category) {
        // Compares category against SecureEntity.categoryCodes entries 0 to 8 in turn and returns
        // the resource array of the first match; category must not be null, and an unmatched code
        // gives an empty array.
        if (category.equals(SecureEntity.categoryCodes[0])) {
            return resources.getStringArray(R.array.CategoryFood);
        } else if (category.equals(SecureEntity.categoryCodes[1])) {
            return resources.getStringArray(R.array.CategoryTraffic);
        } else if (category.equals(SecureEntity.categoryCodes[2])) {
            return resources.getStringArray(R.array.CategoryHome);
        } else if (category.equals(SecureEntity.categoryCodes[3])) {
            return resources.getStringArray(R.array.CategoryShop);
        } else if (category.equals(SecureEntity.categoryCodes[4])) {
            return resources.getStringArray(R.array.CategoryFun);
        } else if (category.equals(SecureEntity.categoryCodes[5])) {
            return resources.getStringArray(R.array.CategoryEdu);
        } else if (category.equals(SecureEntity.categoryCodes[6])) {
            return resources.getStringArray(R.array.CategoryBusiness);
        } else if (category.equals(SecureEntity.categoryCodes[7])) {
            return resources.getStringArray(R.array.CategoryFavor);
        } else if (category.equals(SecureEntity.categoryCodes[8])) {
            return resources.getStringArray(R.array.CategoryOther);
        }
        return new String[0];
    }

    /**
     * 根据 id 获取字符串资源
     */
    String getStringById(int id) {
        return context.getResources().getString(id);
    }

    /**
     * 根据类型获取关系人数组
     */
    String[] getMemberNames(String member) {
        // Only memberCodes entries 0, 1, 2 and 5 map to an array; any other code gives an empty
        // array.
        if (member.equals(SecureEntity.memberCodes[0])) {
            return resources.getStringArray(R.array.MemberFamily);
        } else if (member.equals(SecureEntity.memberCodes[1])) {
            return resources.getStringArray(R.array.MemberFolk);
        } else if (member.equals(SecureEntity.memberCodes[2])) {
            return resources.getStringArray(R.array.MemberKinfolk);
        } else if (member.equals(SecureEntity.memberCodes[5])) {
            return resources.getStringArray(R.array.MemberClassmate);
        }
        return new String[0];
    }

    /**
     * 根据类型获取付款方式数组
     */
    final String[] getPaymentNames(String payment) {
        // Same lookup for payment codes 0 to 2; an unmatched code gives an empty array.
        if (payment.equals(SecureEntity.paymentCodes[0])) {
            return resources.getStringArray(R.array.PaymentBank);
        } else if (payment.equals(SecureEntity.paymentCodes[1])) {
            return resources.getStringArray(R.array.PaymentVirtual);
        } else if (payment.equals(SecureEntity.paymentCodes[2])) {
            return resources.getStringArray(R.array.PaymentInvest);
        }
        return new String[0];
    }

    /**
     * 根据类型获取收入方式数组
     */
    final String[] getIncomeNames(String income) {
        // Same pattern for income codes 0 to 2, with an empty array when nothing matches.
        if (income.equals(SecureEntity.incomeCodes[0])) {
            return resources.getStringArray(R.array.IncomeCareer);
        } else if (income.equals(SecureEntity.incomeCodes[1])) {
            return resources.getStringArray(R.array.IncomeInvest);
        } else if (income.equals(SecureEntity.incomeCodes[2])) {
            return resources.getStringArray(R.array.IncomeExtra);
        }
        return new String[0];
    }

    /**
     * 根据货币简称获取货币对象
     */
    final Currency getCurrency(String abbr) {
        // CurrencyAbbr, CurrencyCountry and CurrencyName are parallel arrays, so if abbr is at
        // position 2, the name and country at position 2 are used. An abbreviation absent from
        // CurrencyAbbr makes index -1, and the array read then throws.
        List<String> abbrs = Arrays.asList(resources.getStringArray(R.array.CurrencyAbbr));
        int index = abbrs.indexOf(abbr);
        String[] countries = resources.getStringArray(R.array.CurrencyCountry);
        String[] names = resources.getStringArray(R.array.CurrencyName);
        return new Currency(names[index], abbr, countries[index]);
    }

    /**
     * 新建默认账簿
     */
    public void createDefaultAccount() {
        // selected is true so that loadDefaultAccount, which looks up the selected flag, finds
        // this account. uuid and the times keep their defaults, and pages is not written by
        // save.
        Chapter account = new Chapter();
        account.title = resources.getString(R.string.default_book_name);
        account.selected = true;
        account.pages = new ArrayList<>();
        accountDao.save(account);
    }

    /**
     * 异步加载账单分类
     */
    public void loadCategories(final int type, final ResultCallback callback) {
        // type selects the list as LoadCategoriesTask reads it: 0 categories, 1 members, 2
        // payments, 3 incomes; any other value yields an empty list.
        executor.execute(new LoadCategoriesTask(this, type, callback));
    }

    /**
     * 异步加载类型下的对应名称
     */
    public void loadNames(final int type, final String code,
                          final ResultCallback callback) {
        executor.execute(new ItemLoader(this, type, code, callback));
    }

    /**
     * 加载默认账簿
     */
    public void loadDefaultAccount(final ResultCallback callback) {
        // The callback receives the account whose selected flag is 1, or a default Chapter if no
        // such account is stored.
        executor.execute(new LoadDefaultTask(this, callback));
    }

    /**
     * 保存账单到数据库中
     */
    public void addTransaction(final Bill transaction,
                               final ResultCallback callback) {
        // The callback receives the same Bill object once the row is inserted.
        executor.execute(new AddTransactionTask(this, transaction, callback));
    }

    /**
     * 查询账簿下的账单数据
     */
    public void queryTransactions(final Chapter account, final int offset, final int size,
                                  final ResultCallback callback) {
        // offset and size page through the account's bills newest first; the resulting list mixes
        // date header items with bills.
        executor.execute(new QueryTransactionsTask(this, account, offset, size, callback));
    }

    /**
     * 保存 Tag，即账单名称
     */
    public void saveTag(final ItemEntry itemEntry,
                        final ResultCallback callback) {
        executor.execute(new ItemSaveTask(this, itemEntry, callback));
    }

    /**
     * 加载外汇货币列表，包含了自定义外汇
     */
    public void loadCurrencies(final ResultCallback callback) {
        // With a null callback no task is started.
        if (callback != null) {
            executor.execute(new CurrencyListTask(this, callback));
        }
    }

    /**
     * 删除账单数据
     */
    public void deleteTransaction(final Bill transaction, final ResultCallback callback) {
        // The row is deleted by the bill's uuid, and the callback then receives the same Bill.
        executor.execute(new DeleteTransactionTask(this, transaction, callback));
    }

}
