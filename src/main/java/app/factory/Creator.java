package app.factory;

import app.cache2.TypedScanResult;
import app.clean.junk.model.CleanSession;

/**
 * 单个任务创建接口
 */
public interface Creator {
    /**
     * 单个任务创建
     * @param item 对应的扫描项
     * @return 返回任务的处理基类
     */
    CleanSession create(TypedScanResult item);
}
