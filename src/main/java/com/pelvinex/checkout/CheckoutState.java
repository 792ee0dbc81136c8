/*
 * Holds four mutable checkout values (a label, a name, a serializable payload and a set of flow
 * options) behind plain setters and getters. The class is serializable, so the whole set can be
 * stored or passed as one object.
 */
package com.pelvinex.checkout;

import java.io.Serializable;
import java.util.EnumSet;

final class CheckoutState implements Serializable {
  public final void setFlags(EnumSet<FlowOption> flagSet){
    flags = flagSet;
  }

  public final void setPayload(Serializable value){
    payload = value;
  }

  public final void setName(String value){
    name = value;
  }

  public final EnumSet<FlowOption> getFlags(){
    return flags;
  }

  public final String getLabel(){
    return label;
  }

  public final String getName(){
    return name;
  }

  public final Serializable getPayload() {
    return payload;
  }

  public final void setLabel(String arg){
    label = arg;
  }
  private String label;
  private String name;
  private Serializable payload;
  /**
   * setFlags stores the caller's set itself rather than a copy, so later changes to that set show
   * through getFlags.
   */
  private EnumSet<FlowOption> flags;
}
