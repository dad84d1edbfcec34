/*
 * createTable opens a table, writes each of its eight int arguments into its own slot from 7 down
 * to 0, and closes it, returning the table's offset; each vector helper builds a standalone int
 * vector and returns its offset. The builder cannot start a vector while a table is open, so
 * vectors are built before startTable or after finish.
 */
package app.binary.table;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

/**
 * Static helpers that write an eight-slot int table and int vectors into a FlatBufferBuilder. The class
 * keeps no state of its own.
 */
public final class StatsWriter extends Table {
  /**
   * endTable writes the vtable for the fields added since startTable and returns the table's
   * offset; it needs an open table.
   */
  public static int finish(FlatBufferBuilder builder) { return builder.endTable(); }
  public static int createTable(FlatBufferBuilder builder, int mark, int range, int trials, int time, int init1, int init2, int reveal, int hold) {
    // The 8 reserves vtable slots 0 to 7, one per writeSlot helper.
    builder.startTable(8);
    // Writing from the last slot to the first changes only byte layout, since the vtable maps each
    // slot to its value.
    StatsWriter.writeSlot7(builder, hold);
    StatsWriter.writeSlot6(builder, reveal);
    StatsWriter.writeSlot5(builder, init2);
    StatsWriter.writeSlot4(builder, init1);
    StatsWriter.writeSlot3(builder, time);
    StatsWriter.writeSlot2(builder, trials);
    StatsWriter.writeSlot1(builder, range);
    StatsWriter.writeSlot0(builder, mark);
    return finish(builder);
  }

  public static int createIntVectorB(FlatBufferBuilder builder, int[] data) {
    // Element size 4 and alignment 4 make room for data.length ints; an empty array gives an empty
    // vector.
    builder.startVector(4, data.length, 4);
    // The builder fills its buffer back to front, so elements go in last to first to read back in
    // array order: {1, 2, 3} adds 3, 2, 1 and reads as 1, 2, 3.
    for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
    return builder.endVector();
  }

  public static void writeSlot0(FlatBufferBuilder builder, int tableOffset) {
    // The value is stored as a plain int, not an offset; a value of 0 equals the default, is
    // omitted, and reads back as 0.
    builder.addInt(0, tableOffset, 0);
  }

  public static void writeSlot1(FlatBufferBuilder builder, int tableOffset) {
    builder.addInt(1, tableOffset, 0);
  }

  public static void writeSlot2(FlatBufferBuilder builder, int tableOffset) {
    builder.addInt(2, tableOffset, 0);
  }

  public static void writeSlot3(FlatBufferBuilder builder, int tableOffset) {
    builder.addInt(3, tableOffset, 0);
  }

  public static void writeSlot4(FlatBufferBuilder builder, int tableOffset) {
    builder.addInt(4, tableOffset, 0);
  }

  public static void writeSlot5(FlatBufferBuilder builder, int tableOffset) {
    builder.addInt(5, tableOffset, 0);
  }

  public static void writeSlot6(FlatBufferBuilder builder, int tableOffset) {
    builder.addInt(6, tableOffset, 0);
  }

  public static void writeSlot7(FlatBufferBuilder builder, int tableOffset) {
    builder.addInt(7, tableOffset, 0);
  }

  /**
   * Same as createIntVectorB; the reverse-order and empty-array rules there apply.
   */
  public static int createIntVectorC(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
    return builder.endVector();
  }

  public static int createIntVectorD(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
    return builder.endVector();
  }

  public static int createIntVectorJ(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
    return builder.endVector();
  }

  public static int createIntVectorE(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
    return builder.endVector();
  }

  public static int createIntVectorF(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
    return builder.endVector();
  }

  public static int createIntVectorG(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
    return builder.endVector();
  }

  public static int createIntVectorI(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
    return builder.endVector();
  }

}
