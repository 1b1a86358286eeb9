/*
 * Stateless success for the Result family: all instances are equal whatever kind they were given,
 * and they share one constant hash.
 */
package app.analytics;

import app.common.Result;

public final class SuccessResult extends Result {
   public boolean equals(Object other) {
      boolean same;
      if (this == other) {
         same = true;
      } else {
         same = other instanceof SuccessResult;
      }

      return same;
   }

   public int hashCode() {
      return -1867169789;
   }

   public String toString() {
      return "Success(code=0, message=success)";
   }

   /**
    * FirebaseBridge passes 12 here.
    */
   public SuccessResult(int kind) {
      super(kind);
   }
}
