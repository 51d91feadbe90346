/*
 * Writes a FlatBuffers vector of offsets into its own builder from a list of Integer offsets, and
 * returns the builder's g() value after the length is written. The elements are first copied to an
 * int array, so a null element fails with NullPointerException, and any non-Integer fails with
 * ClassCastException, before the builder is touched.
 */
package app.database;

import io.objectbox.flatbuffers.a_2;

import java.util.ArrayList;
import java.util.List;

public final class VectorWriter {
    public Integer intFirst = null;
    public Long longFirst = null;
    public Integer intSecond = null;
    public Long longSecond = null;
    public Integer intThird = null;
    public Long longThird = null;
    public final  a_2 builder = new a_2();
    public final ArrayList pendingOffsets = new ArrayList();

    public final int createIntVector( List elements) {
        int elementCount=elements.size();
        int[]array=new int[elementCount];
        for(int counter=0;counter<elements.size();counter++){
            array[counter]=(Integer)elements.get(counter);
        }
        //startVector
        int elementSize=4;
        int alignment=4;
        boolean nested=builder.f;
        if(nested){
            throw  new AssertionError("FlatBuffers: object serialization must not be nested.");
        }
        if(nested){
            throw new AssertionError("FlatBuffers: object serialization must not be nested.");
        }
        builder.k=elementCount;
        // Each offset takes 4 bytes, so three elements reserve 12 bytes, aligned to 4.
        int byteSize=elementSize*elementCount;
        builder.h(alignment,byteSize);
        builder.h(alignment,byteSize);
        builder.f=true;
        // offsets are written back to front, each relative to its own position
        while(--elementCount>=0){
            int offset=array[elementCount];
            builder.h(4,0);
            int relativeOffset=builder.g()-offset+4;
            builder.a.putInt(builder.b-=4,relativeOffset);
        }
        //endVector
        if(!builder.f){
            throw new AssertionError("FlatBuffers: endVector called without startVector");
        }
        builder.f=false;
        int vectorLength=builder.k;
        // The element count is written last, in front of the elements.
        builder.a.putInt(builder.b-=4,vectorLength);

        return builder.g();
    }
}
