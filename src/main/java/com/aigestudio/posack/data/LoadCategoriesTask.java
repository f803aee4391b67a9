/*
 * Builds the top-level choices for one kind of list on the executor thread, then posts the list to
 * the main looper. Each entry pairs a label from a resource array with the code at the same index
 * in SecureEntity.
 */
package com.aigestudio.posack.data;

import com.aigestudio.posack.R;
import com.aigestudio.posack.model.SecureEntity;

import java.util.ArrayList;
import java.util.List;

class LoadCategoriesTask implements Runnable {
    final DataRepository manager;
    final int type;
    final ResultCallback callback;

    LoadCategoriesTask(DataRepository manager, int type, ResultCallback callback) {
        this.manager = manager;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void run() {
        String[] labels = null;
        String[] codes = null;

        // A type other than 0 to 3 leaves labels and codes null, so the loop below runs zero times
        // and an empty list is still posted.
        switch (type) {
            /* Category type. */
            case 0:
                labels = manager.getStringArrayById(R.array.CATS);
                codes = SecureEntity.categoryCodes;
                break;

            /* Member type. */
            case 1:
                labels = manager.getStringArrayById(R.array.MEMS);
                codes = SecureEntity.memberCodes;
                break;

            /* Payment type. */
            case 2:
                labels = manager.getStringArrayById(R.array.PAYS);
                codes = SecureEntity.paymentCodes;
                break;

            /* Income type. */
            case 3:
                labels = manager.getStringArrayById(R.array.INCS);
                codes = SecureEntity.incomeCodes;
                break;
        }

        List<SecureEntity> parents = new ArrayList<>();
        // The label count sets the length, so each codes array must have at least as many entries
        // as its labels array.
        for (int i = 0; i < (labels != null && codes != null ? labels.length : 0); i++) {
            SecureEntity secureEntity = new SecureEntity();
            secureEntity.uuid = codes[i];
            secureEntity.label = labels[i];
            // Only the first entry of each list is selected.
            secureEntity.selected = i == 0;
            parents.add(secureEntity);
        }
        manager.handler.post(new LoadCategoriesCallback(this, parents));
    }
}
