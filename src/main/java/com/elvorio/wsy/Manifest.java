/*
 * Declares one custom permission name as a string constant for code.
 */
package com.elvorio.wsy;

public final class Manifest { 
  public static final class permission { 
    public static final String kuaimaqugou="getui.permission.GetuiService.com.elvorio.kuaimaqugou";
  } 
}
