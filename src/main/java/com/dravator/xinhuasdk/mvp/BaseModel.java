package com.dravator.xinhuasdk.mvp;

import com.dravator.xinhuasdk.integration.IRepositoryManager;

/**
 * Base of every model: keeps the repository manager that hands out the Retrofit services.
 */
public class BaseModel implements IModel {
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    /**
     * After this the model can no longer reach any service.
     */
    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
