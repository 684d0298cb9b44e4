/*
 * Declares one method that takes a RenvavexFcmService instance to inject into.
 */
package com.renvavex.app.fcm;

public interface RenvavexFcmService_GeneratedInjector {
  void injectRenvavexFcmService(RenvavexFcmService renvavexFcmService);
}
