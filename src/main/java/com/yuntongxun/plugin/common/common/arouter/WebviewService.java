package com.yuntongxun.plugin.common.common.arouter;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * H5服务
 */
public interface WebviewService extends IProvider {
}
