/*
 * Splits a little-endian byte array into a flat list of top-level chunks and joins them back
 * together. Parsing walks the buffer from front to back and gives each chunk a null parent.
 * toByteArray concatenates each chunk's e() output in list order, so the list order is the byte
 * order.
 */
package app.nortadex;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public final class ChunkList {
   public final ArrayList chunks = new ArrayList();

   public ChunkList(byte[] data) {
      ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);

      // The loop stops only when no bytes remain, so each call to b must advance the buffer, or
      // the loop never ends.
      while(buffer.remaining() > 0) {
         com.abq.qba.e.a chunk = com.abq.qba.e.a.b(buffer, (com.abq.qba.e.a)null);
         this.chunks.add(chunk);
      }

   }

   public static ChunkList read(InputStream stream) {
      // The whole stream is turned into one byte array before parsing starts.
      byte[] data = m2.b_2.a(stream);
      return new ChunkList(data);
   }

   public final byte[] toByteArray() {
      try {
         ByteArrayOutputStream stream = new ByteArrayOutputStream();
         for (Object chunk : this.chunks) {
            stream.write(((com.abq.qba.e.a)chunk).e());
         }

         stream.flush();
         return stream.toByteArray();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
