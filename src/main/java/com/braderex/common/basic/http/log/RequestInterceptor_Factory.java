/*
 * Dagger factory that builds RequestInterceptor instances from a handler provider and a level
 * provider.
 */
package com.braderex.common.basic.http.log;

import com.braderex.common.basic.http.GlobalHttpHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a RequestInterceptor from the handler and the log level.
 */
public final class RequestInterceptor_Factory implements Factory<RequestInterceptor> {
  private final Provider<GlobalHttpHandler> handlerProvider;

  private final Provider<RequestInterceptor.Level> printLevelProvider;

  public RequestInterceptor_Factory(Provider<GlobalHttpHandler> handlerProvider, Provider<RequestInterceptor.Level> printLevelProvider) {
    this.handlerProvider = handlerProvider;
    this.printLevelProvider = printLevelProvider;
  }

  @Override
  public RequestInterceptor get() {
    // Each call asks both providers again and builds a new interceptor; this factory caches
    // nothing.
    return provideInstance(handlerProvider, printLevelProvider);
  }

  /**
   * The providers' values are passed through unchecked, so a null handler from the provider yields
   * an interceptor that neither changes nor decodes anything.
   */
  public static RequestInterceptor provideInstance(Provider<GlobalHttpHandler> handlerProvider, Provider<RequestInterceptor.Level> printLevelProvider) {
    return new RequestInterceptor(handlerProvider.get(), printLevelProvider.get());
  }

  public static RequestInterceptor_Factory create(Provider<GlobalHttpHandler> handlerProvider, Provider<RequestInterceptor.Level> printLevelProvider) {
    return new RequestInterceptor_Factory(handlerProvider, printLevelProvider);
  }

  /**
   * Takes the values directly, skipping the providers.
   */
  public static RequestInterceptor newRequestInterceptor(GlobalHttpHandler handler, RequestInterceptor.Level printLevel) {
    return new RequestInterceptor(handler, printLevel);
  }
}
