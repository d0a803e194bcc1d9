/*
 * Router-generated injector that copies SearchUI's launch extras into its annotated fields. Each
 * read passes the field's current value as the default, so a missing extra keeps the constructor's
 * default.
 */
package com.yuntongxun.plugin.search.ui.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchUI$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    public SearchUI$$ARouter$$Autowired() {
    }

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SearchUI substitute = (SearchUI) target;
        // Keys match the annotation names; searchMode uses its field name as the key.
        substitute.rectTop = substitute.getIntent().getIntExtra("rectTop", substitute.rectTop);
        substitute.type = substitute.getIntent().getIntExtra("FROM", substitute.type);
        substitute.searchMode = substitute.getIntent().getIntExtra("searchMode", substitute.searchMode);
    }
}
