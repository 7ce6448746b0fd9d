/*
 * Base for chunks that hold child chunks keyed by their byte offset. d reparses the children from
 * a shared buffer. add appends one child and grows this chunk's c by the child's c. c writes the
 * children out in key insertion order.
 */
package app.nortadex;

import java.io.DataOutput;
import java.io.FilterOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedHashMap;

public abstract class CompositeChunk extends com.abq.qba.e.a {
   /**
    * A LinkedHashMap, so iteration follows insertion order; add relies on this to find the last
    * child.
    */
   public LinkedHashMap chunks = new LinkedHashMap();

   public CompositeChunk(ByteBuffer buffer, com.abq.qba.e.a parent) {
      super(buffer, parent);
   }

   @Override
   public void c(DataOutput output, ByteBuffer buffer) {
      try {
         Iterator iterator = this.chunks.values().iterator();

         while(iterator.hasNext()) {
            byte[] bytes = ((com.abq.qba.e.a)iterator.next()).e();
            ((FilterOutputStream)output).write(bytes);
            com.abq.qba.e.a.a(output, bytes.length);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }

   }

   @Override
   public void d(ByteBuffer buffer) {
      this.chunks.clear();
      // Example: with d 100, b_4 8 and c 48, children are read from offset 108 up to 148, and each
      // key advances by that child's own c.
      int offset = this.d + this.b_4;
      int end = this.d + this.c;
      // The buffer's position is put back afterwards, so the caller's read position is left as it
      // was.
      int originalPosition = buffer.position();
      ((Buffer)buffer).position(offset);

      while(offset < end) {
         com.abq.qba.e.a chunk = com.abq.qba.e.a.b(buffer, this);
         this.chunks.put(offset, chunk);
         offset += chunk.c;
      }

      ((Buffer)buffer).position(originalPosition);
   }

   public final void add(com.abq.qba.e.a chunk) {
      int lastOffset = -1;

      // Find the offset of the last child chunk
      for(Iterator iterator = this.chunks.keySet().iterator(); iterator.hasNext(); lastOffset = (Integer)iterator.next()) {
      }

      // Example: if the last child is keyed at 108 with c 20, the new one goes at 128; with no
      // children it goes at d + b_4.
      if (lastOffset == -1) {
         this.chunks.put(this.d + this.b_4, chunk);
      } else {
         this.chunks.put(lastOffset + ((com.abq.qba.e.a)this.chunks.get(lastOffset)).c, chunk);
      }

      this.c = chunk.c + this.c;
   }

   // Rethrows checked exceptions, which the overridden method does not declare
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
