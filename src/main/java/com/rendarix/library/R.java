package com.rendarix.library;

 public final class R {

     private R() {
     }

     public static final class string {
         public static final int alipayerr = 2131558427;
         public static final int wechaterr = 2131558454;

         private string() {

         }
     }

     public static final class drawable {
         public static final int divider = 2131099748;

         private drawable() {

         }
     }
}
