/*
 * Collects the values of one table entry written through a VectorWriter. The constructor and
 * setName write their strings into the writer's builder at once and keep only the returned
 * offsets, while setInt and setIntLong store plain numbers. Every setter first calls
 * checkNotFinished, so any change fails with IllegalStateException once finished is true.
 */
package app.database;

public final class TableBuilder {
    public final VectorWriter writer;
    public final int stringOffset;
    public int intValue = 0;
    public final int slotCount;
    public long longValue = 0;
    public int intKey = 0;
    public final int capacity;
    public boolean finished = false;
    public int nameOffset = 0;
    public final int reserved;


    public TableBuilder(VectorWriter writer, String str, int type) {
        this.capacity = type;
        this.writer = writer;
        this.stringOffset = writer.builder.e(str);
        this.reserved = 0;
        this.slotCount = 0;
    }

    public final void setInt(int value) {
        this.checkNotFinished();
        this.intValue = value;
    }


    public final void setIntLong(int key, long value) {
        this.checkNotFinished();
        this.intKey = key;
        this.longValue = value;
    }

    public final void setName(String newName) {
        this.checkNotFinished();
        this.nameOffset = this.writer.builder.e(newName);
    }


    public final void checkNotFinished(){
        if (finished) {
            throw new IllegalStateException("Already finished");
        }
    }
}
