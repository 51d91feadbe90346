/*
 * Decodes, encodes and measures RGBAColor messages made of four optional floats under tags 1 to 4,
 * each handled by d_2.i. Unlike g_2, b collects unrecognized fields itself: the first one opens a
 * ByteCollector with a writer over it, each such field is re-encoded there, and the collected
 * bytes become the constructor's last argument. d writes the non-null floats in tag order and then
 * value.a(), and f sums the same pieces.
 */
package com.opensource.svgaplayer.proto;

import buffer.ByteCollector;

import com.opensource.svgaplayer.proto.ShapeEntity.ShapeStyle.RGBAColor;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.d_2;
import com.squareup.wire.e_2;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter that reads, writes and sizes {@link ShapeEntity.ShapeStyle.RGBAColor} messages.
 */
public final class h_2 extends d_2 {
	public h_2() {
		super(FieldEncoding.LENGTH_DELIMITED, RGBAColor.class);
	}

	@Override public Object b(e_2 reader) throws IOException {
		// This value is kept unless an unknown tag arrives, in which case the buffer takes over.
		ByteString unknownFields = ByteString.d;
		long token = reader.c();
		Float r = null, g = null, b=null, a = null;
		ByteCollector buffer = null;
		io.flutter.embedding.engine.g_2 proto = null;
		for (;;) {
			int tag = reader.f();
			if (tag == -1) break;
			switch (tag) {
				case 1: r = (Float) d_2.i.b(reader); break;
				case 2: g = (Float) d_2.i.b(reader); break;
				case 3: b = (Float) d_2.i.b(reader); break;
				case 4: a = (Float) d_2.i.b(reader); break;
				default: {
					FieldEncoding fieldEncoding = reader.h;
					Object value = fieldEncoding.a().b(reader);
					if (buffer == null) {
						buffer = new ByteCollector();
						// Created only on the first unknown tag. proto is an
						// io.flutter.embedding.engine.g_2 writer over buffer, not this package's
						// g_2. unknownFields is written into it first so that what it held carries
						// over.
						proto = new io.flutter.embedding.engine.g_2(buffer, 14);
						proto.j(unknownFields);
						unknownFields = ByteString.d;
					}
					// Each unknown field is written again with its own tag and encoding, so buffer
					// holds ordinary encoded fields.
					fieldEncoding.a().e(proto, tag, value);
					break;
				}
			}
		}
		reader.d(token);
		// Passes the collected bytes if any unknown field was seen, and unknownFields otherwise.
		return new RGBAColor(r, g, b, a, buffer != null ? buffer.readByteString() : unknownFields);
	}

	@Override public void d(io.flutter.embedding.engine.g_2 writer, Object o) {
		RGBAColor value = (RGBAColor) o;
		if (value.d != null) d_2.i.e(writer, 1, value.d);
		if (value.e != null) d_2.i.e(writer, 2, value.e);
		if (value.f != null) d_2.i.e(writer, 3, value.f);
		if (value.g != null) d_2.i.e(writer, 4, value.g);
		writer.j(value.a());
	}

	@Override public int f(Object o) {
		RGBAColor value = (RGBAColor) o;
		return (value.d != null ? d_2.i.g(1, value.d) : 0)
            + (value.e != null ? d_2.i.g(2, value.e) : 0)
            + (value.f != null ? d_2.i.g(3, value.f) : 0)
            + (value.g != null ? d_2.i.g(4, value.g) : 0)
            + value.a().c();
	}
}
