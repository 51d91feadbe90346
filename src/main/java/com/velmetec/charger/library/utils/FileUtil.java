/*
 * Helpers that take a path for file size and existence checks, plus a reader that returns one
 * block of a file from a given byte offset and closes the file every time.
 */
package com.velmetec.charger.library.utils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileUtil {

    /** 根据指定地址获取文件对象 */
    public static File getFileByPath(String path){
        return new File(path);

    }

    /**
     * 获取文件大小
     * @param filePath  文件路径
     * @return          文件不存在时返回0，否则返回大小字节
     */
    public static int getFileLength(String filePath){
        // getUploadFile always constructs a new File, so a missing file is reported by the
        // exists() check, which returns 0.
        File upfile=getUploadFile(filePath);
        if(upfile==null) return 0;
        if(!upfile.exists()) return 0;
        // File.length() returns a long that is narrowed to int here, so sizes are exact only below
        // 2^31 bytes.
        return (int)upfile.length();
    }

    public static File getUploadFile(String fileName)
    {
        return new File(fileName);
    }

    /**
     * 检查文件是否存在
     * @param filePath      文件路径
     */
    public static boolean checkFile(String filePath){
        File upfile=getUploadFile(filePath);
        return upfile.exists();
    }


    /**
     * 读取一段指定大小的文件字节数组
     * @param file              指定的文件对象
     * @param offset            偏移量
     * @param block             块大小
     * @return                  文件块字节数组
     */
    public static byte[] getBlock(File file, long offset, int block)
    {
        RandomAccessFile readFile = null;

        // The buffer is sized to the full block before reading and trimmed afterwards if the read
        // comes up short.
        byte[] b = new byte[block];
        try
        {
            readFile = new RandomAccessFile(file,"r");
            readFile.seek(offset);

            int readLength = readFile.read(b);
            // read returns -1 when the offset is at or past the end of the file, which gives an
            // empty array.
            if(readLength == -1) {
                return new byte[0];
            }

            // A short read near the end is copied into an exact-length array. For example, a
            // 100-byte file read at offset 90 with block 16 reads 10 bytes and returns those 10.
            if (readLength != block) {
                byte[] part = new byte[readLength];
                System.arraycopy(b,0,part,0,readLength);
                b = part;
            }
        }

        catch (IOException e)       {e.printStackTrace(); b = new byte[0];}

        finally
        {
            // The finally block runs on every path, including the early empty return. Errors on
            // close are ignored.
            if (readFile != null)
            {
                try{readFile.close();}
                catch (IOException e){}
            }
        }
        return b;
    }

}
