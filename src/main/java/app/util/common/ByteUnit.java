/*
 * Lists byte size units in ascending order from B to BB, each holding its short display symbol,
 * which the public field and getSymbol both expose.
 */
package app.util.common;

public enum ByteUnit {
    Byte("B"),
    KiloByte("KB"),
    MegaByte("MB"),
    GigaByte("GB"),
    TrillionByte("TB"),
    PetaByte("PB"),
    ExaByte("EB"),
    ZettaByte("ZB"),
    YottaByte("YB"),
    BrontoByte("BB");


    public final String symbol;

    // 构造函数
    ByteUnit(String symbol) {
        this.symbol = symbol;
    }

    // 获取单位的字符串符号
    public final String getSymbol() {
        return symbol;
    }
}
