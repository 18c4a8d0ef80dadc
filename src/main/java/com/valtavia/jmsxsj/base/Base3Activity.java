package com.valtavia.jmsxsj.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Base for activities, like Base2Activity except that initView receives onCreate's saved state.
 */
public abstract class Base3Activity extends Base2Activity {

    private Bundle savedState;

    /**
     * Receives the state given to onCreate (a MapView needs it for its own onCreate).
     */
    protected abstract void initView(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void initView() {
        initView(savedState);
    }
}
