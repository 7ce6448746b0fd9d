/*
 * Base for attributes that store string-pool indices and resolve them on demand through the
 * XmlChunk returned by getStringPool. Subclasses supply the storage. Names and toString text are
 * looked up again on each call.
 */
package app.nortadex;

import com.abq.qba.e.m_2;

public abstract class XmlAttributeBase {
   public abstract int getNamespaceIndex();

   public abstract int getNameIndex();

   public abstract int getValueIndex();

   public abstract m_2 getValue();

   public abstract XmlChunk getStringPool();

   public abstract void setNamespaceIndex(int namespaceIndex);

   public abstract void setNameIndex(int nameIndex);

   public abstract void setValueIndex(int valueIndex);

   public final String resolveString(int index) {
      return this.getStringPool().getString(index);
   }

   public final String getName() {
      return this.resolveString(this.getNameIndex());
   }

   @Override
   public final String toString() {
      String rawValue = this.resolveString(this.getValueIndex());
      // Falls back to the value object's own text when the value index resolves to null or an
      // empty string.
      String value = rawValue == null || rawValue.equals("") ? this.getValue().toString() : rawValue;
      return String.format("XmlAttribute{namespace=%s, name=%s, value=%s}", this.resolveString(this.getNamespaceIndex()), this.getName(), value);
   }
}
