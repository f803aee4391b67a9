/*
 * Builds the item list for one type and one parent key, then posts it through the repository
 * handler to the callback. The list holds the type's built-in names, then the stored tags for the
 * key, then one add entry with uuid "extra". Types 0 to 3 choose among the repository's category,
 * member, payment and income name lists.
 */
package com.aigestudio.posack.data;

import com.aigestudio.posack.R;
import com.aigestudio.posack.model.ItemEntry;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked") class ItemLoader<T> implements Runnable {
    final DataRepository manager;
    final ResultCallback<T> callback;

    final int type;
    final String key;

    ItemLoader(DataRepository manager, int type, String key, ResultCallback<T> callback) {
        this.manager = manager;
        this.type = type;
        this.key = key;
        this.callback = callback;
    }

    @Override public void run() {
        List<ItemEntry> items = new ArrayList<>();
        String[] names = null;
        switch (type) {
            case 0:
                names = manager.getCategoryNames(key);
                break;
            case 1:
                names = manager.getMemberNames(key);
                break;
            case 2:
                names = manager.getPaymentNames(key);
                break;
            case 3:
                names = manager.getIncomeNames(key);
                break;
        }
        // An unknown type or a null array adds no built-ins. Built-in uuids are the key plus an
        // index: key "k" gives "k_0", "k_1".
        int count = names == null ? 0 : names.length;
        for (int idx = 0; idx < count; idx++) {
            ItemEntry entry = new ItemEntry();
            entry.uuid = key + "_" + idx;
            entry.parentId = key;
            entry.name = names[idx];
            items.add(entry);
        }
        items.addAll(manager.tagDao.findTags("a0d5ed625313eed12", key));
        // 列表末尾的"添加"条目
        ItemEntry entry = new ItemEntry();
        entry.uuid = "extra";
        entry.parentId = key;
        // Any other type leaves the add entry's name unset.
        switch (type) {
            case 0:
                entry.name = manager.resources.getString(R.string.item_cat_add);
                break;
            case 1:
                entry.name = manager.resources.getString(R.string.item_mem_add);
                break;
            case 2:
                entry.name = manager.resources.getString(R.string.item_pay_add);
                break;
            case 3:
                entry.name = manager.resources.getString(R.string.item_inc_add);
                break;
        }
        items.add(entry);
        manager.handler.post(new ItemListDelivery(this, items));
    }
}
