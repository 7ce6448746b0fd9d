/*
 * A value holder for h_2. It stores twenty-four constructor values and returns each one from a
 * matching single-letter accessor, from a() giving size through z() giving extraBytes. equals
 * compares field by field against any h_2 through its accessors and compares the byte arrays by
 * content. hashCode mixes the same fields in the same order, so equal entries hash alike.
 */
package app.nortadex;

import com.abq.qba.e.h_2;

import java.util.Arrays;

public final class ResourceEntry extends h_2 {
   public final int size;
   public final int mcc;
   public final int mnc;
   /**
    * The five byte[] fields are held by reference; equals and hashCode read their current contents
    * on every call.
    */
   public final byte[] language;
   public final byte[] region;
   public final int orientation;
   public final int touchscreen;
   public final int density;
   public final int keyboard;
   public final int navigation;
   public final int inputFlags;
   public final int screenWidth;
   public final int screenHeight;
   public final int sdkVersion;
   public final int minorVersion;
   public final int screenLayout;
   public final int uiMode;
   public final int smallestScreenWidthDp;
   public final int screenWidthDp;
   public final int screenHeightDp;
   public final byte[] localeScript;
   public final byte[] localeVariant;
   public final int screenLayout2;
   public final byte[] extraBytes;

   /**
    * Arrays are kept exactly as the caller passed them, without a copy, so writing into one later
    * changes this entry's equality and hash.
    */
   public ResourceEntry(int size, int mcc, int mnc, byte[] language, byte[] region, int orientation, int touchscreen, int density, int keyboard, int navigation, int inputFlags, int screenWidth, int screenHeight, int sdkVersion, int minorVersion, int screenLayout, int uiMode, int smallestScreenWidthDp, int screenWidthDp, int screenHeightDp, byte[] localeScript, byte[] localeVariant, int screenLayout2, byte[] extraBytes) {
      this.size = size;
      this.mcc = mcc;
      this.mnc = mnc;
      this.language = language;
      this.region = region;
      this.orientation = orientation;
      this.touchscreen = touchscreen;
      this.density = density;
      this.keyboard = keyboard;
      this.navigation = navigation;
      this.inputFlags = inputFlags;
      this.screenWidth = screenWidth;
      this.screenHeight = screenHeight;
      this.sdkVersion = sdkVersion;
      this.minorVersion = minorVersion;
      this.screenLayout = screenLayout;
      this.uiMode = uiMode;
      this.smallestScreenWidthDp = smallestScreenWidthDp;
      this.screenWidthDp = screenWidthDp;
      this.screenHeightDp = screenHeightDp;
      this.localeScript = localeScript;
      this.localeVariant = localeVariant;
      this.screenLayout2 = screenLayout2;
      this.extraBytes = extraBytes;
   }

   /**
    * Each single-letter override returns one field, in declaration order; equals uses them to read
    * the other side when it is not a ResourceEntry.
    */
   @Override
   public final int a() {
      return this.size;
   }

   @Override
   public final int d() {
      return this.mcc;
   }

   @Override
   public final int e() {
      return this.mnc;
   }

   @Override
   public final byte[] f() {
      return this.language;
   }

   @Override
   public final byte[] g() {
      return this.region;
   }

   @Override
   public final int h() {
      return this.orientation;
   }

   @Override
   public final int i() {
      return this.touchscreen;
   }

   @Override
   public final int j() {
      return this.density;
   }

   @Override
   public final int k() {
      return this.keyboard;
   }

   @Override
   public final int l() {
      return this.navigation;
   }

   @Override
   public final int m() {
      return this.inputFlags;
   }

   @Override
   public final int n() {
      return this.screenWidth;
   }

   @Override
   public final int o() {
      return this.screenHeight;
   }

   @Override
   public final int p() {
      return this.sdkVersion;
   }

   @Override
   public final int q() {
      return this.minorVersion;
   }

   @Override
   public final int r() {
      return this.screenLayout;
   }

   @Override
   public final int s() {
      return this.uiMode;
   }

   @Override
   public final int t() {
      return this.smallestScreenWidthDp;
   }

   @Override
   public final int u() {
      return this.screenWidthDp;
   }

   @Override
   public final int v() {
      return this.screenHeightDp;
   }

   @Override
   public final byte[] w() {
      return this.localeScript;
   }

   @Override
   public final byte[] x() {
      return this.localeVariant;
   }

   @Override
   public final int y() {
      return this.screenLayout2;
   }

   @Override
   public final byte[] z() {
      return this.extraBytes;
   }

   @Override
   public final boolean equals(Object obj) {
      // Always true; it is just the value returned once every comparison has passed.
      boolean equal = true;
      if (obj == this) {
         return true;
      } else {
         boolean result;
         // Any h_2 can compare equal, not only a ResourceEntry, as long as all its accessors
         // return matching values.
         if (obj instanceof h_2) {
            h_2 other = (h_2)obj;
            // Fields are compared in declaration order, and the check stops at the first mismatch.
            if (this.size == other.a() && this.mcc == other.d() && this.mnc == other.e()) {
               byte[] mine = this.language;
               byte[] theirs;
               // For a ResourceEntry the field is read directly, which gives the same array f()
               // would return.
               if (other instanceof ResourceEntry) {
                  theirs = ((ResourceEntry)other).language;
               } else {
                  theirs = other.f();
               }

               // Arrays.equals compares by content: two null arrays match, but a null array and an
               // empty one do not.
               if (Arrays.equals(mine, theirs)) {
                  mine = this.region;
                  if (other instanceof ResourceEntry) {
                     theirs = ((ResourceEntry)other).region;
                  } else {
                     theirs = other.g();
                  }

                  // All fifteen int fields from orientation through screenHeightDp must match
                  // before the remaining arrays are checked.
                  if (Arrays.equals(mine, theirs) && this.orientation == other.h() && this.touchscreen == other.i() && this.density == other.j() && this.keyboard == other.k() && this.navigation == other.l() && this.inputFlags == other.m() && this.screenWidth == other.n() && this.screenHeight == other.o() && this.sdkVersion == other.p() && this.minorVersion == other.q() && this.screenLayout == other.r() && this.uiMode == other.s() && this.smallestScreenWidthDp == other.t() && this.screenWidthDp == other.u() && this.screenHeightDp == other.v()) {
                     mine = this.localeScript;
                     if (other instanceof ResourceEntry) {
                        theirs = ((ResourceEntry)other).localeScript;
                     } else {
                        theirs = other.w();
                     }

                     if (Arrays.equals(mine, theirs)) {
                        mine = this.localeVariant;
                        if (other instanceof ResourceEntry) {
                           theirs = ((ResourceEntry)other).localeVariant;
                        } else {
                           theirs = other.x();
                        }

                        if (Arrays.equals(mine, theirs) && this.screenLayout2 == other.y()) {
                           mine = this.extraBytes;
                           if (other instanceof ResourceEntry) {
                              theirs = ((ResourceEntry)other).extraBytes;
                           } else {
                              theirs = other.z();
                           }

                           if (Arrays.equals(mine, theirs)) {
                              result = equal;
                              return result;
                           }
                        }
                     }
                  }
               }
            }
         }

         // Reached from any failed check, including an obj that is not an h_2 at all, or is null.
         result = false;
         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Fields are folded in declaration order. The start is size ^ 1000003, and each later field
      // is added by multiplying by 1000003 and then XORing the field in. Arrays go through
      // Arrays.hashCode, which gives 0 for null. Multiplying by an odd number cannot be undone by
      // int overflow, so entries that differ in exactly one int field always hash differently.
      // Example: size 0 starts at 1000003 and size 1 starts at 1000002, and the two stay distinct
      // through every later step.
      return (((((((((((((((((((((((this.size ^ 1000003) * 1000003 ^ this.mcc) * 1000003 ^ this.mnc)
              * 1000003 ^ Arrays.hashCode(this.language)) * 1000003 ^ Arrays.hashCode(this.region))
              * 1000003 ^ this.orientation) * 1000003 ^ this.touchscreen) * 1000003 ^ this.density)
              * 1000003 ^ this.keyboard) * 1000003 ^ this.navigation) * 1000003 ^ this.inputFlags)
              * 1000003 ^ this.screenWidth) * 1000003 ^ this.screenHeight) * 1000003 ^ this.sdkVersion)
              * 1000003 ^ this.minorVersion) * 1000003 ^ this.screenLayout) * 1000003 ^ this.uiMode)
              * 1000003 ^ this.smallestScreenWidthDp) * 1000003 ^ this.screenWidthDp) * 1000003 ^ this.screenHeightDp)
              * 1000003 ^ Arrays.hashCode(this.localeScript)) * 1000003 ^ Arrays.hashCode(this.localeVariant))
              * 1000003 ^ this.screenLayout2) * 1000003 ^ Arrays.hashCode(this.extraBytes);
   }
}
