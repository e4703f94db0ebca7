// Stand-in for the yy push SDK's DefaultDnsHandler: the SDK's default host lookup, named in
// Config.setDnsHandler. There is no push connection here, so it is never used.
package com.yy.httpproxy.service;

public class DefaultDnsHandler {
}
