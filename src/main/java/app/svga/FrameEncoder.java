/*
 * Assembles one table in the VectorWriter's builder. beginEntry opens a TableBuilder, which
 * flushPending encodes, recording the builder's f() result in paths, when the next entry begins or
 * when finish runs. finish then writes the name, the paths vector, the shapes vector if non-empty,
 * the optional start and end pairs and flags, and adds its own f() result to the writer's
 * pendingOffsets. Once finished, setStartPoint, setEndPoint, beginEntry and a second finish throw
 * IllegalStateException.
 */
package app.svga;

import app.database.TableBuilder;
import app.database.VectorWriter;

import com.didi.drouter.router.j_2;

import io.objectbox.flatbuffers.a_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FrameEncoder {
  public final Object builder;
  public final Object paths;
  public final Object shapes;
  public final Serializable name;
  
  public HashMap shapeFlags;
  public Serializable endFrame;
  public Serializable endValue;
  /**
   * The open TableBuilder, or null; beginEntry flushes before creating another, so at most one is
   * open.
   */
  public Object currentEntry;
  public Serializable startFrame;
  public Serializable startValue;
  public boolean finished;
  
  public FrameEncoder() {
    this.name = new HashMap<>();
    this.paths = new HashMap<>();
    this.shapes = new HashMap<>();
    this.startFrame = new HashMap<>();
    this.startValue = new HashMap<>();
    this.shapeFlags = new HashMap<>();
    this.endFrame = new HashMap<>();
    this.endValue = new HashMap<>();
    this.currentEntry = new HashMap<>();
    this.builder = new HashMap<>();
  }
  
  public FrameEncoder(VectorWriter builder, String name) {
    this.builder = builder;
    this.paths = new ArrayList<>();
    this.shapes = new ArrayList<>();
    this.name = name;
  }
  
  public final void checkNotFinished() {
    if (this.finished) {
      throw new IllegalStateException("Already finished");
    }
  }
  
  /**
   * Encodes the open entry, appends the result to paths and clears currentEntry, so a call with
   * nothing open returns at once.
   */
  public final void flushPending() {
    TableBuilder entry = (TableBuilder) this.currentEntry;
    if (entry == null) {
      return;
    }
    List offsets = (List) this.paths;
    entry.checkNotFinished();
    entry.finished = true;
    VectorWriter writer = entry.writer;
    writer.builder.k(9);
    a_2 table = writer.builder;
    // The name is always stored; the optional values below are skipped when zero, except type,
    // which is also written whenever the builder's l field is true.
    table.b(1, entry.nameOffset);
    int targetEntityOffset = entry.targetEntityOffset;
    if (targetEntityOffset != 0) {
      table.b(5, targetEntityOffset);
    }
    int virtualTargetOffset = entry.virtualTargetOffset;
    if (virtualTargetOffset != 0) {
      table.b(6, virtualTargetOffset);
    }
    int secondaryNameOffset = entry.secondaryNameOffset;
    if (secondaryNameOffset != 0) {
      table.b(7, secondaryNameOffset);
    }
    int id = entry.id;
    if (id != 0) {
      // The id/uid pair built by j_2.m is stored under 0 only when id is non-zero.
      table.d(0, j_2.m(table, id, entry.uid));
    }
    short type = (short) entry.type;
    if (table.l || type != 0) {
      table.c(type);
      table.j(2);
    }
    int flags = entry.flags;
    if (flags != 0) {
      table.a(3, flags);
    }
    offsets.add(Integer.valueOf(table.f()));
    this.currentEntry = null;
  }
  
  public final void finish() {
    // The open entry must be flushed first so its result lands in the paths vector created below.
    checkNotFinished();
    flushPending();
    this.finished = true;
    VectorWriter writer = (VectorWriter) this.builder;
    int e = writer.builder.e((String) this.name);
    int n = writer.createIntVector((List) this.paths);
    List shapeList = (List) this.shapes;
    int n2;
    // An empty shapes list produces no vector, and n2 left at 0 keeps index 4 out of the table.
    if (shapeList.isEmpty()) {
      n2 = 0;
    }
    else {
      n2 = writer.createIntVector(shapeList);
    }
    writer.builder.k(7);
    writer.builder.b(1, e);
    writer.builder.b(2, n);
    if (n2 != 0) {
      writer.builder.b(4, n2);
    }
    Integer start = (Integer) this.startFrame;
    if (start != null && (Long) this.startValue != null) {
      writer.builder.d(0, j_2.m(writer.builder, start.intValue(), (Long) this.startValue));
    }
    Integer end = (Integer) this.endFrame;
    if (end != null) {
      writer.builder.d(3, j_2.m(writer.builder, end.intValue(), (Long) this.endValue));
    }
    Integer flags = (Integer) (Object) this.shapeFlags;
    if (flags != null) {
      writer.builder.a(5, flags.intValue());
    }
    writer.pendingOffsets.add(Integer.valueOf(writer.builder.f()));
  }
  
  /**
   * Stores the frame and value boxed as Integer and Long, the types finish casts them back to;
   * both are replaced together.
   */
  public final void setStartPoint(final int n, final long n2) {
    this.checkNotFinished();
    this.startFrame = n;
    this.startValue = n2;
  }
  
  public final void setEndPoint(final int n, final long n2) {
    this.checkNotFinished();
    this.endFrame = n;
    this.endValue = n2;
  }
  
  public final TableBuilder beginEntry(final int n, final String s) {
    this.checkNotFinished();
    this.flushPending();
    TableBuilder entry = new TableBuilder((VectorWriter) this.builder, s, n);
    this.currentEntry = entry;
    return entry;
  }
}
