package app.net.payload;

import java.util.List;

public abstract interface Payload
{
	
	/**
	 * 检查Payload格式，是否有效
	 */
	boolean isValid();
	
	/**
	 * 释放有关资源 
	 */
	void release();
	
	/**
	 * 返回请求数
	 */
	int getRequestCount();
	
	/**
	 * 返回负载报文的名称
	 */
	String getName();
	
	/**
	 * 获取该负载对象下的所有处理项
	 */
	List<ListCursor> getItems();
	
	/**
	 * 返回数据写模式
	 */
	byte getMode();
}
