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
        // A type outside 0 to 3 leaves both arrays null, which gives an empty list.
        String[] serTys = null;
        String[] serCrs = null;

        switch (type) {
            /* Category type. */
            case 0:
                serTys = manager.getStringArrayById(R.array.CATS);
                serCrs = SecureEntity.categoryCodes;
                break;

            /* Member type. */
            case 1:
                serTys = manager.getStringArrayById(R.array.MEMS);
                serCrs = SecureEntity.memberCodes;
                break;

            /* Payment type. */
            case 2:
                serTys = manager.getStringArrayById(R.array.PAYS);
                serCrs = SecureEntity.paymentCodes;
                break;

            /* Income type. */
            case 3:
                serTys = manager.getStringArrayById(R.array.INCS);
                serCrs = SecureEntity.incomeCodes;
                break;
        }

        List<SecureEntity> dataA = new ArrayList<>();
        // Labels and codes pair by index, so the codes array must be at least as long as the
        // labels array.
        for (int i = 0; i < (serTys != null && serCrs != null ? serTys.length : 0); i++) {
            SecureEntity secureEntity = new SecureEntity();
            secureEntity.uuid = serCrs[i];
            secureEntity.label = serTys[i];
            // Only the first entry of each list is locked.
            secureEntity.locked = i == 0;
            dataA.add(secureEntity);
        }
        manager.handler.post(new LoadCategoriesCallback(this, dataA));
    }
}
