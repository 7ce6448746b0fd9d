/*
 * An attribute record made of three string-pool indices that can be changed in place, plus a value
 * object and the XmlChunk that resolves those indices. equals and hashCode cover all five, so two
 * attributes match only when they have an equal pool, an equal value and the same three indices.
 */
package app.nortadex;

import com.abq.qba.e.m_2;

import java.util.Objects;

public final class XmlAttribute extends XmlAttributeBase {
   /**
    * The indices can change and are part of hashCode, so changing one while the attribute sits in
    * a hash-based collection leaves it filed under its old hash.
    */
   public int namespaceIndex;
   public int nameIndex;
   public int valueIndex;
   public final m_2 value;
   public final XmlChunk parent;

   public XmlAttribute(int namespaceIndex, int nameIndex, int valueIndex, m_2 value, XmlChunk parent) {
      this.namespaceIndex = namespaceIndex;
      this.nameIndex = nameIndex;
      this.valueIndex = valueIndex;
      this.value = value;
      // A null parent fails here, since every name lookup goes through it; value is not checked,
      // yet equals and hashCode call methods on it.
      Objects.requireNonNull(parent, "Null parent");
      this.parent = parent;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (obj instanceof XmlAttributeBase) {
         XmlAttributeBase other = (XmlAttributeBase)obj;
         // The other side is read through its accessors, so any XmlAttributeBase with matching
         // values compares equal.
         if (this.namespaceIndex == other.getNamespaceIndex() && this.nameIndex == other.getNameIndex() && this.valueIndex == other.getValueIndex() && this.value.equals(other.getValue()) && this.parent.equals(other.getStringPool())) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return ((((this.namespaceIndex ^ 1000003) * 1000003 ^ this.nameIndex) * 1000003 ^ this.valueIndex) * 1000003 ^ this.value.hashCode()) * 1000003 ^ this.parent.hashCode();
   }

   @Override
   public final m_2 getValue() {
      return this.value;
   }

   @Override
   public final XmlChunk getStringPool() {
      return this.parent;
   }

   @Override
   public final int getNamespaceIndex() {
      return this.namespaceIndex;
   }

   @Override
   public final void setNamespaceIndex(int namespaceIndex) {
      this.namespaceIndex = namespaceIndex;
   }

   @Override
   public final int getNameIndex() {
      return this.nameIndex;
   }

   @Override
   public final void setNameIndex(int nameIndex) {
      this.nameIndex = nameIndex;
   }

   @Override
   public final int getValueIndex() {
      return this.valueIndex;
   }

   @Override
   public final void setValueIndex(int valueIndex) {
      this.valueIndex = valueIndex;
   }
}
