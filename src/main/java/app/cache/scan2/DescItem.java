/*
 * Holds one localized description: its language code, description id, text and a level.
 */
package app.cache.scan2;

public class DescItem {
	public int level;
	public String language;// 语言编码
	public String descId;
	public String desc;// 描述
	@Override
	public String toString() {
		// The level is not printed, and detail always prints as null.
		return "DescItem{" +
				"language='" + language + '\'' +
				", descId='" + descId + '\'' +
				", desc='" + desc + '\'' +
				", detail='" + null + '\'' +
				'}';
	}
}
