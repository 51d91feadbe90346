package app.media;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.m_2;

import metadata.MetadataEntry;

import java.util.Arrays;

/**
 * A picture parsed from a media file.
 */
public final class PictureFrame implements MetadataEntry {

  /**
   * Parcelable requires this static CREATOR field to rebuild instances.
   */
  public static final Parcelable.Creator<PictureFrame> CREATOR =
      new m_2(13);

  /** The type of the picture. */
  public final int pictureType;

  /** The mime type of the picture. */
  public final String mimeType;

  /** A description of the picture. */
  public final String description;

  /** The width of the picture in pixels. */
  public final int width;

  /** The height of the picture in pixels. */
  public final int height;

  /** The color depth of the picture in bits-per-pixel. */
  public final int colorDepth;

  /** The number of colors used. */
  public final int colorCount;

  /** The encoded data of the picture. */
  public final byte[] pictureData;

  /** Reads an instance from a parcel. */
  public PictureFrame(Parcel in) {
    // The read order must mirror writeToParcel exactly. Swapping any two reads shifts every later
    // field.
    this.pictureType = in.readInt();
    this.mimeType = in.readString();
    this.description = in.readString();
    this.width = in.readInt();
    this.height = in.readInt();
    this.colorDepth = in.readInt();
    this.colorCount = in.readInt();
    this.pictureData = in.createByteArray();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    PictureFrame other = (PictureFrame) obj;
    // pictureData is compared by content, so two frames with equal bytes in different arrays are
    // equal.
    return pictureType == other.pictureType
        && mimeType.equals(other.mimeType)
        && description.equals(other.description)
        && width == other.width
        && height == other.height
        && colorDepth == other.colorDepth
        && colorCount == other.colorCount
        && Arrays.equals(pictureData, other.pictureData);
  }

  @Override
  public int hashCode() {
    // Combines exactly the fields equals compares, so equal frames always hash equally.
    int result = 17;
    result = 31 * result + pictureType;
    result = 31 * result + mimeType.hashCode();
    result = 31 * result + description.hashCode();
    result = 31 * result + width;
    result = 31 * result + height;
    result = 31 * result + colorDepth;
    result = 31 * result + colorCount;
    result = 31 * result + Arrays.hashCode(pictureData);
    return result;
  }

  @Override
  public String toString() {
    // Leaves out the dimensions and pictureData, so large images don't bloat the output.
    return "Picture: mimeType=" + mimeType + ", description=" + description;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Field order must match the Parcel constructor. Adding a field means adding it at the same
    // position in both.
    dest.writeInt(pictureType);
    dest.writeString(mimeType);
    dest.writeString(description);
    dest.writeInt(width);
    dest.writeInt(height);
    dest.writeInt(colorDepth);
    dest.writeInt(colorCount);
    dest.writeByteArray(pictureData);
  }
}
