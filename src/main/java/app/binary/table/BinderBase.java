/*
 * Builds one 30-slot FlatBuffers table and several int vectors inside a FlatBufferBuilder supplied
 * by the caller. encodeRecord opens the table with startTable(30), calls every slot setter once,
 * and closes it through recordLength, which returns the table's offset from endTable. The builder
 * is the only shared state. Table and vector writes cannot interleave: the builder refuses to
 * start a vector while a table is open, so the encodeIntArrayN methods must run before startTable
 * or after endTable. Each setter passes 0 as the default, so a field equal to 0 is left out unless
 * the builder forces defaults.
 */
package app.binary.table;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

/**
 * Static helpers that write one record of 30 slots, numbered 0 to 29, into a FlatBufferBuilder. Slots 2,
 * 3, 20 and 29 hold bytes, and every other slot holds an int.
 */
public final class BinderBase extends Table {

  /**
   * Each setter passes its slot number first and 0 last. The slot number must stay below the 30
   * declared by startTable in encodeRecord.
   */
  public static void setInt0(FlatBufferBuilder blk, int value) {
    // Because the value is compared with the default 0, setInt0(blk, 0) writes nothing and a
    // reader gets 0 from the missing slot, while setInt0(blk, 5) stores 5. Like every setter, this
    // must run between startTable and endTable on the same builder.
    blk.addInt(0, value, 0);
  }

  /**
   * Slot 1 is written with addOffset, not addInt like its neighbours. Keep the call as it is when
   * editing.
   */
  public static void setInt1(FlatBufferBuilder blk, int value) {
    // addOffset does not store the number as given: it stores the distance from this field's
    // position back to the value. The value must therefore be an offset already written to blk,
    // such as one returned by an encodeIntArrayN method. A value of 0 is skipped as the default.
    blk.addOffset(1, value, 0);
  }

  /**
   * Slots 4 to 19 and 21 to 26 follow the same pattern as slot 0: a plain 4-byte int that is
   * written only when it is not 0.
   */
  public static void setInt4(FlatBufferBuilder blk, int value) {
    blk.addInt(4, value, 0);
  }

  public static void setInt5(FlatBufferBuilder blk, int value) {
    blk.addInt(5, value, 0);
  }

  public static void setInt6(FlatBufferBuilder blk, int value) {
    blk.addInt(6, value, 0);
  }

  public static void setInt7(FlatBufferBuilder blk, int value) {
    blk.addInt(7, value, 0);
  }

  public static void setInt8(FlatBufferBuilder blk, int value) {
    blk.addInt(8, value, 0);
  }

  public static void setInt9(FlatBufferBuilder blk, int value) {
    blk.addInt(9, value, 0);
  }

  public static void setInt10(FlatBufferBuilder blk, int value) {
    blk.addInt(10, value, 0);
  }

  public static void setInt11(FlatBufferBuilder blk, int value) {
    blk.addInt(11, value, 0);
  }

  public static void setInt12(FlatBufferBuilder blk, int value) {
    blk.addInt(12, value, 0);
  }

  public static void setInt13(FlatBufferBuilder blk, int value) {
    blk.addInt(13, value, 0);
  }

  public static void setInt14(FlatBufferBuilder blk, int value) {
    blk.addInt(14, value, 0);
  }

  public static void setInt15(FlatBufferBuilder blk, int value) {
    blk.addInt(15, value, 0);
  }

  public static void setInt16(FlatBufferBuilder blk, int value) {
    blk.addInt(16, value, 0);
  }

  public static void setInt17(FlatBufferBuilder blk, int value) {
    blk.addInt(17, value, 0);
  }

  public static void setInt18(FlatBufferBuilder blk, int value) {
    blk.addInt(18, value, 0);
  }

  public static void setInt19(FlatBufferBuilder blk, int value) {
    blk.addInt(19, value, 0);
  }

  public static void setInt21(FlatBufferBuilder blk, int value) {
    blk.addInt(21, value, 0);
  }

  public static void setInt22(FlatBufferBuilder blk, int value) {
    blk.addInt(22, value, 0);
  }

  public static void setInt23(FlatBufferBuilder blk, int value) {
    blk.addInt(23, value, 0);
  }

  public static void setInt24(FlatBufferBuilder blk, int value) {
    blk.addInt(24, value, 0);
  }

  public static void setInt25(FlatBufferBuilder blk, int value) {
    blk.addInt(25, value, 0);
  }

  public static void setInt26(FlatBufferBuilder blk, int value) {
    blk.addInt(26, value, 0);
  }

  /**
   * Like slot 1, slot 27 is written with addOffset.
   */
  public static void setInt27(FlatBufferBuilder blk, int value) {
    // As with slot 1, the value is turned into a relative distance, so it must be an offset that
    // blk has already written, and 0 means the slot is absent.
    blk.addOffset(27, value, 0);
  }

  public static void setInt28(FlatBufferBuilder blk, int value) {
    blk.addInt(28, value, 0);
  }

  /**
   * The byte setters follow the same default rule. setByte2(blk, (byte) 0) writes nothing, and any
   * other byte value takes one byte in the table.
   */
  public static void setByte2(FlatBufferBuilder blk, byte value) {
    blk.addByte(2, value, 0);
  }

  public static void setByte3(FlatBufferBuilder blk, byte value) {
    blk.addByte(3, value, 0);
  }

  public static void setByte20(FlatBufferBuilder blk, byte value) {
    blk.addByte(20, value, 0);
  }

  public static void setByte29(FlatBufferBuilder blk, byte value) {
    blk.addByte(29, value, 0);
  }

  /*
   * Writes all 30 fields: int fields from the highest slot down, then the byte fields.
   */
  public static int encodeRecord(FlatBufferBuilder blk, int intVal0, int intVal1, byte byteVal2, byte byteVal3, int intVal4, int intVal5, int intVal6, int intVal7, int intVal8, int intVal9, int intVal10, int intVal11, int intVal12, int intVal13, int intVal14, int intVal15, int intVal16, int intVal17, int intVal18, int intVal19, byte byteVal20, int intVal21, int intVal22, int intVal23, int intVal24, int intVal25, int intVal26, int intVal27, int intVal28, byte byteVal29) {
    // startTable reserves 30 slot positions in the vtable. A setter using slot 30 or above would
    // fall outside that range.
    blk.startTable(30);
    // All the 4-byte fields are written before the 1-byte ones, so each int stays aligned with no
    // padding bytes between them.
    setInt28(blk, intVal28);
    setInt27(blk, intVal27);
    setInt26(blk, intVal26);
    setInt25(blk, intVal25);
    setInt24(blk, intVal24);
    setInt23(blk, intVal23);
    setInt22(blk, intVal22);
    setInt21(blk, intVal21);
    setInt19(blk, intVal19);
    setInt18(blk, intVal18);
    setInt17(blk, intVal17);
    setInt16(blk, intVal16);
    setInt15(blk, intVal15);
    setInt14(blk, intVal14);
    setInt13(blk, intVal13);
    setInt12(blk, intVal12);
    setInt11(blk, intVal11);
    setInt10(blk, intVal10);
    setInt9(blk, intVal9);
    setInt8(blk, intVal8);
    setInt7(blk, intVal7);
    setInt6(blk, intVal6);
    setInt5(blk, intVal5);
    setInt4(blk, intVal4);
    setInt1(blk, intVal1);
    setInt0(blk, intVal0);
    // The bytes are written last, which leaves any padding only after the int fields.
    setByte29(blk, byteVal29);
    setByte20(blk, byteVal20);
    setByte3(blk, byteVal3);
    setByte2(blk, byteVal2);
    // This closes the record opened by startTable(30), so nothing more may be written to this
    // record after it.
    int length = recordLength(blk);
    // The value returned is what endTable gives back, which is the table's offset in blk and not a
    // size in bytes. It is the value a caller would pass to finish or store as a reference.
    return length;
  }

  /**
   * Every table opened with startTable must be closed by exactly one endTable before the next
   * object is started. Calling this with no open table goes against the builder's nesting rules.
   */
  public static int recordLength(FlatBufferBuilder blk) {
    return blk.endTable();
  }

  /*
   * The encodeIntArrayN methods add the elements from last to first.
   */
  public static int encodeIntArray1(FlatBufferBuilder blk, int[] ints) {
    // The arguments are an element size of 4 bytes, the element count, and an alignment of 4, so
    // the builder reserves room for the whole array before any element is added.
    blk.startVector(4, ints.length, 4);
    // Adding from the last index down means blk receives 9, 8, 7 for [7, 8, 9]. For an empty array
    // the loop does not run, and endVector still closes an empty array.
    for (int i = ints.length - 1; i >= 0; --i) {
      blk.addInt(ints[i]);
    }
    // endVector writes the length prefix and returns the vector's offset in blk. An int[0] gives a
    // vector of length 0.
    int first = blk.endVector();
    return first;
  }

  /**
   * This method has the same body as encodeIntArray1. A null array fails when ints.length is read.
   */
  public static int encodeIntArray2(FlatBufferBuilder blk, int[] ints) {
    blk.startVector(4, ints.length, 4);
    for (int i = ints.length - 1; i >= 0; --i) {
      blk.addInt(ints[i]);
    }
    int first = blk.endVector();
    return first;
  }

  public static int encodeIntArray3(FlatBufferBuilder blk, int[] ints) {
    blk.startVector(4, ints.length, 4);
    for (int i = ints.length - 1; i >= 0; --i) {
      blk.addInt(ints[i]);
    }
    int first = blk.endVector();
    return first;
  }

  public static int encodeIntArray4(FlatBufferBuilder blk, int[] ints) {
    blk.startVector(4, ints.length, 4);
    for (int i = ints.length - 1; i >= 0; --i) {
      blk.addInt(ints[i]);
    }
    int first = blk.endVector();
    return first;
  }

  public static int encodeIntArray5(FlatBufferBuilder blk, int[] ints) {
    blk.startVector(4, ints.length, 4);
    for (int i = ints.length - 1; i >= 0; --i) {
      blk.addInt(ints[i]);
    }
    int first = blk.endVector();
    return first;
  }

  public static int encodeIntArray6(FlatBufferBuilder blk, int[] ints) {
    blk.startVector(4, ints.length, 4);
    for (int i = ints.length - 1; i >= 0; --i) {
      blk.addInt(ints[i]);
    }
    int first = blk.endVector();
    return first;
  }

  public static int encodeIntArray7(FlatBufferBuilder blk, int[] ints) {
    blk.startVector(4, ints.length, 4);
    for (int i = ints.length - 1; i >= 0; --i) {
      blk.addInt(ints[i]);
    }
    int first = blk.endVector();
    return first;
  }

  public static int encodeIntArray8(FlatBufferBuilder blk, int[] ints) {
    blk.startVector(4, ints.length, 4);
    for (int i = ints.length - 1; i >= 0; --i) {
      // Arrays 8, 10 and 13 add their elements with addOffset, while the others use addInt.
      blk.addOffset(ints[i]);
    }
    int first = blk.endVector();
    return first;
  }

  public static int encodeIntArray9(FlatBufferBuilder blk, int[] ints) {
    blk.startVector(4, ints.length, 4);
    for (int i = ints.length - 1; i >= 0; --i) {
      blk.addInt(ints[i]);
    }
    int first = blk.endVector();
    return first;
  }

  public static int encodeIntArray10(FlatBufferBuilder blk, int[] ints) {
    blk.startVector(4, ints.length, 4);
    for (int i = ints.length - 1; i >= 0; --i) {
      // Uses addOffset, like arrays 8 and 13.
      blk.addOffset(ints[i]);
    }
    int first = blk.endVector();
    return first;
  }

  public static int encodeIntArray11(FlatBufferBuilder blk, int[] ints) {
    blk.startVector(4, ints.length, 4);
    for (int i = ints.length - 1; i >= 0; --i) {
      blk.addInt(ints[i]);
    }
    int first = blk.endVector();
    return first;
  }

  public static int encodeIntArray12(FlatBufferBuilder blk, int[] ints) {
    blk.startVector(4, ints.length, 4);
    for (int i = ints.length - 1; i >= 0; --i) {
      blk.addInt(ints[i]);
    }
    int first = blk.endVector();
    return first;
  }

  public static int encodeIntArray13(FlatBufferBuilder blk, int[] ints) {
    blk.startVector(4, ints.length, 4);
    for (int i = ints.length - 1; i >= 0; --i) {
      // Uses addOffset, like arrays 8 and 10.
      blk.addOffset(ints[i]);
    }
    int first = blk.endVector();
    return first;
  }

  /**
   * This is the last of the vector encoders and matches encodeIntArray1 step for step. Like the
   * others, it must not be called while encodeRecord's table is open.
   */
  public static int encodeIntArray14(FlatBufferBuilder blk, int[] ints) {
    blk.startVector(4, ints.length, 4);
    for (int i = ints.length - 1; i >= 0; --i) {
      blk.addInt(ints[i]);
    }
    int first = blk.endVector();
    return first;
  }


}
