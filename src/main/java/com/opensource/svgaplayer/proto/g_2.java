/*
 * Decodes, encodes and measures ShapeStyle messages with tags 1 to 9: two RGBAColor fields (1, 2),
 * floats (3, 6–9), a LineCap enum (4) and a LineJoin enum (5), each handled by its own adapter. b
 * reads tags until reader.f() returns -1, fills builder fields and hands unrecognized tags and
 * unknown enum numbers to builder.a before building the message. d writes only the non-null fields
 * in tag order and then value.a(). f adds up the same parts, so d and f must change together.
 */
package com.opensource.svgaplayer.proto;

import buffer.ByteCollector;

import com.opensource.svgaplayer.proto.ShapeEntity.ShapeStyle.LineCap;
import com.opensource.svgaplayer.proto.ShapeEntity.ShapeStyle.LineJoin;
import com.opensource.svgaplayer.proto.ShapeEntity.ShapeStyle.RGBAColor;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter$EnumConstantNotFoundException;
import com.squareup.wire.d_2;
import com.squareup.wire.e_2;

import java.io.IOException;

/**
 * Wire adapter that reads, writes and sizes {@link ShapeEntity.ShapeStyle} messages.
 */
public final class g_2 extends d_2 {
  public g_2() {
    // With length-delimited encoding, a nested ShapeStyle is written after a byte-length prefix,
    // and f returns that length.
    super(FieldEncoding.LENGTH_DELIMITED, ShapeEntity.ShapeStyle.class);
  }

  @Override public Object b(e_2 reader) throws IOException {
	  f builder = new f();

    // The token from reader.c() goes back to reader.d once the loop ends, which pairs the start
    // and the end of this message's read.
    long token = reader.c();
    for (;;) {
      int tag = reader.f();
      // -1 from reader.f() ends the loop. Tags may come in any order, and a repeated tag
      // overwrites the earlier value.
      if (tag == -1) break;
      switch (tag) {
        case 1: builder.d = (RGBAColor) RGBAColor.h.b(reader); break;
        case 2: builder.e = (RGBAColor) RGBAColor.h.b(reader); break;
        case 3: builder.f = (Float) d_2.i.b(reader); break;
        case 4: {
          try {
            builder.g = (LineCap) LineCap.b.b(reader);
          } catch (ProtoAdapter$EnumConstantNotFoundException e) {
            // An enum number with no LineCap constant is not dropped. Its number e.a goes to
            // builder.a as a VARINT field under tag 4, and builder.g keeps its earlier value.
            builder.a(tag, FieldEncoding.VARINT, (long) e.a);
          }
          break;
        }
        case 5: {
          try {
            builder.h = (LineJoin) LineJoin.b.b(reader);
          } catch (ProtoAdapter$EnumConstantNotFoundException e) {
            builder.a(tag, FieldEncoding.VARINT, (long) e.a);
          }
          break;
        }
        case 6: builder.i = (Float) d_2.i.b(reader); break;
        case 7: builder.j = (Float) d_2.i.b(reader); break;
        case 8: builder.k = (Float) d_2.i.b(reader); break;
        case 9: builder.l = (Float) d_2.i.b(reader); break;
        default: {
          // Any tag outside 1–9 is read with the adapter of its wire encoding, then passed to
          // builder.a together with its tag and encoding.
          FieldEncoding fieldEncoding = reader.h;
          Object value = fieldEncoding.a().b(reader);
          builder.a(tag, fieldEncoding, value);
        }
      }
    }
    reader.d(token);
    Object adapter = ShapeEntity.ShapeStyle.m;

    // fold any buffered unknown fields into the builder's byte string
    ByteCollector buffer = builder.b;
    // If builder.b holds collected bytes, they become builder.a and both collection fields are
    // cleared. Otherwise builder.a goes to the constructor unchanged.
    if (buffer != null) {
      builder.a = buffer.readByteString();
      builder.b = null;
      builder.c = null;
    }
    // Fields that were absent from the input reach the constructor as null.
    return new ShapeEntity.ShapeStyle(builder.d, builder.e, builder.f, builder.g, builder.h, builder.i, builder.j, builder.k, builder.l, builder.a);
  }

  @Override public void d(io.flutter.embedding.engine.g_2 writer, Object o) {
    ShapeEntity.ShapeStyle value = (ShapeEntity.ShapeStyle) o;
	  // Only non-null fields are written, in tag order 1 to 9. The same null checks appear in f.
	  if (value.d != null) RGBAColor.h.e(writer, 1, value.d);
	  if (value.e != null) RGBAColor.h.e(writer, 2, value.e);
    if (value.f != null) d_2.i.e(writer, 3, value.f);
	  if (value.g != null) LineCap.b.e(writer, 4, value.g);
	  if (value.h != null) LineJoin.b.e(writer, 5, value.h);
    if (value.i != null) d_2.i.e(writer, 6, value.i);
    if (value.j != null) d_2.i.e(writer, 7, value.j);
    if (value.k != null) d_2.i.e(writer, 8, value.k);
    if (value.l != null) d_2.i.e(writer, 9, value.l);
	  writer.j(value.a());
	}

	@Override public int f(Object o) {
    ShapeEntity.ShapeStyle value = (ShapeEntity.ShapeStyle) o;
		// Each term mirrors one write in d. For example, a style with only tag 3 set sizes to
		// d_2.i.g(3, value.f) plus value.a().c().
		return (value.d != null ? RGBAColor.h.g(1, value.d) : 0)
            + (value.e != null ? RGBAColor.h.g(2, value.e) : 0)
            + (value.f != null ? d_2.i.g(3, value.f) : 0)
            + (value.g != null ? LineCap.b.g(4, value.g) : 0)
            + (value.h != null ? LineJoin.b.g(5, value.h) : 0)
            + (value.i != null ? d_2.i.g(6, value.i) : 0)
            + (value.j != null ? d_2.i.g(7, value.j) : 0)
            + (value.k != null ? d_2.i.g(8, value.k) : 0)
            + (value.l != null ? d_2.i.g(9, value.l) : 0)
            + value.a().c();
	}
}
