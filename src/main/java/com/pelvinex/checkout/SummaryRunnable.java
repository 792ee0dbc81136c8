/*
 * Runs on the UI thread and delivers the stored summary to the host session's listener, reached
 * through the handler's bridge.
 */
package com.pelvinex.checkout;

final class SummaryRunnable implements Runnable {
  SummaryRunnable(final SummaryHandler arg, final VisaPaymentSummary arg2){
    summaryHandler = arg;
    summary = arg2;
  }

  @Override public final void run() {
    summaryHandler.outer.getHost().getListener().onResult(summary);
  }
  private SummaryHandler summaryHandler;
  private VisaPaymentSummary summary;
}
