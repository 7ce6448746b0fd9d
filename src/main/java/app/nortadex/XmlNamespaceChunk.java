/*
 * A chunk with two extra ints, the prefix and URI string indices. They are read right after the
 * XmlChunk part is parsed, and c writes them back in the same order. The accessors and toString
 * resolve both through getString.
 */
package app.nortadex;

import java.io.DataOutput;
import java.nio.ByteBuffer;

public abstract class XmlNamespaceChunk extends XmlChunk {
   public int prefixIndex;
   public int uriIndex;

   public XmlNamespaceChunk(ByteBuffer buffer, com.abq.qba.e.a parent) {
      super(buffer, parent);
      // The read order, prefix and then URI, must match the write order in c.
      this.prefixIndex = buffer.getInt();
      this.uriIndex = buffer.getInt();
   }

   @Override
   public final void c(DataOutput output, ByteBuffer buffer) {
      int prefixIndex = this.prefixIndex;
      // output must be an m2.c_2, or this cast throws ClassCastException.
      m2.c_2 dataOutput = (m2.c_2)output;
      dataOutput.writeInt(prefixIndex);
      dataOutput.writeInt(this.uriIndex);
   }

   public final String getPrefix() {
      return this.getString(this.prefixIndex);
   }

   public final String getUri() {
      return this.getString(this.uriIndex);
   }

   @Override
   public final String toString() {
      return String.format(this.getClass().getSimpleName() + "{line=%d, comment=%s, prefix=%s, uri=%s}", Integer.valueOf(this.lineNumber), this.getComment(), this.getPrefix(), this.getUri());
   }
}
