/*
 * Builds a TLS socket factory and its matching trust manager from optional server certificates and
 * an optional BKS client key store. When certificates are given, MyTrustManager checks server
 * chains. It requires the ECDHE_RSA auth type and passes each chain through the system or the
 * given trust managers. It then pins the leaf to a certificate bundled in assets by public key,
 * subject and issuer. Without usable certificates, the platform's default trust manager is used.
 * The helpers return null on any load failure, which sends createSSLParams to that fallback.
 */
package com.braderex.app.lib.pub.http.encryp;

import com.braderex.common.basic.AppContext;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Description:Https/SSL证书相关工具类
 */
public class HttpsUtils {
	/**
	 * 这个是用来配置客户端Https请求相关证书的工具方法
	 * @param cerFilesInputStream   用来认证服务器证书的证书资源，验证服务器是否合法，不需要可以传null
	 * @param bksFileInputStream    用来认证客户端证书的证书资源，需要服务端验证客户端用，不需要可以传null
	 * @param password              如果上面的bksFileInputStream的证书有密码，需要么德解包，就需要传这个
	 */
	public static SSLParams createSSLParams(InputStream[] cerFilesInputStream, InputStream bksFileInputStream, String password) {
		SSLParams sslParams = new SSLParams();
		try {
			TrustManager[] trustManagers = createTrustManagers(cerFilesInputStream);
			KeyManager[] keyManagers = createKeyManagers(bksFileInputStream, password);
			SSLContext sc = SSLContext.getInstance("TLS");
			X509TrustManager trustManager;
			// trustManagers is null both when no certificate streams were passed and when any of
			// them failed to load.
			if (trustManagers != null) {
				trustManager = new MyTrustManager(getX509TrustManager(trustManagers));
			} else {// 没有可用的证书时使用系统默认的证书校验
				TrustManagerFactory defaultFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				defaultFactory.init((KeyStore) null);
				trustManager = getX509TrustManager(defaultFactory.getTrustManagers());
			}
			// Null key managers let SSLContext look up the provider's default key manager, and a
			// null SecureRandom likewise selects the default source.
			sc.init(keyManagers, new TrustManager[]{trustManager}, null);
			sslParams.socketFactory = sc.getSocketFactory();
			// The trust manager given to the context is returned with the factory, so both can be
			// handed out as a matching pair.
			sslParams.trustManager = trustManager;
			return sslParams;
		} catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
			// These checked exceptions are rethrown unchecked as AssertionError, so callers need
			// no catch.
			throw new AssertionError(e);
		}
	}

	/**
	 * 创建证书，这是用来验证服务器证书的方法，检查服务器返回的证书是否合法用
	 */
	private static TrustManager[] createTrustManagers(InputStream... certificates) {
		if (certificates == null || certificates.length <= 0) return null;
		try {
			CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
			KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// load(null) creates an empty store that holds only the given certificates, under
			// aliases "0", "1", and so on in argument order.
			keyStore.load(null);
			int index = 0;
			for (InputStream certificate : certificates) {
				String certificateAlias = Integer.toString(index++);
				keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
				try {
					// Each stream is closed once it is parsed; errors from close are ignored.
					if (certificate != null)
						certificate.close();
				} catch (IOException e) {
				}
			}
			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagerFactory.init(keyStore);
			return trustManagerFactory.getTrustManagers();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 取出密钥证书，也就是我们常说的客户端的证书
	 */
	private static KeyManager[] createKeyManagers(InputStream bksFile, String password) {
		// The store and its key use the same password. Without either the file or the password, no
		// key managers are built.
		if (bksFile == null || password == null) return null;
		try {
			KeyStore clientKeyStore = KeyStore.getInstance("BKS");
			clientKeyStore.load(bksFile, password.toCharArray());
			KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keyManagerFactory.init(clientKeyStore, password.toCharArray());
			return keyManagerFactory.getKeyManagers();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns the first X509TrustManager in the array, or null if there is none.
	 */
	private static X509TrustManager getX509TrustManager(TrustManager[] trustManagers) {
		X509TrustManager x509TrustManager = null;
		for (TrustManager trustManager : trustManagers) {
			if (trustManager instanceof X509TrustManager) {
				x509TrustManager = (X509TrustManager) trustManager;
				break;
			}
		}
		return x509TrustManager;
	}

	/**
	 * Server check used when certificates were supplied: system or given trust comes first, then
	 * pinning to the asset certificate.
	 */
	private static class MyTrustManager implements X509TrustManager {
		private X509TrustManager defaultTrustManager;
		private X509TrustManager localTrustManager;

		public MyTrustManager(X509TrustManager localTrustManager) throws NoSuchAlgorithmException, KeyStoreException {
			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagerFactory.init((KeyStore) null);
			defaultTrustManager = getX509TrustManager(trustManagerFactory.getTrustManagers());
			this.localTrustManager = localTrustManager;
		}

		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			if (chain == null) {
				throw new CertificateException("checkServerTrusted: X509Certificate array is null");
			}

			if (!(chain.length > 0)) {
				throw new CertificateException("checkServerTrusted: X509Certificate is empty");
			}

			// Any auth type string other than exactly "ECDHE_RSA", including null, rejects the
			// handshake.
			if (!(null != authType && authType.equals("ECDHE_RSA"))) {
				throw new CertificateException("checkServerTrusted: AuthType is not ECDHE_RSA");
			}

			try {
				TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
				tmf.init((KeyStore) null);
				TrustManager[] trustManagers = tmf.getTrustManagers();
				// Each system trust manager is tried in turn. A chain it rejects is retried
				// against the given certificates, and if that also fails, the exception ends the
				// handshake. A chain that passes neither never reaches the pinning below.
				for (TrustManager trustManager : trustManagers) {
					try {
						((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
					} catch (CertificateException ce) {
						localTrustManager.checkServerTrusted(chain, authType);
					}
				}
			} catch (NoSuchAlgorithmException e) {
				throw new CertificateException(e);
			} catch (KeyStoreException e) {
				throw new CertificateException(e);
			}

			// 读取本地证书
			X509Certificate localX509Certificate = null;
			// These empty defaults stay when the asset cannot be opened. An empty key string never
			// equals a real key's hex, so the first comparison then fails.
			String localPublicKeyBigInteger = "";
			String localSubjectDN = "";
			String localIssuerDN = "";
			try (InputStream localCertStream = AppContext.getContext().getAssets().open("_.braderex.com.crt")) {
				localX509Certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
						.generateCertificate(localCertStream);
				// BigInteger(1, bytes) treats the encoded key as a positive number. Both sides
				// build their hex the same way, so the two strings compare exactly.
				localPublicKeyBigInteger = new BigInteger(1, localX509Certificate.getPublicKey().getEncoded()).toString(16);
				localSubjectDN = localX509Certificate.getSubjectDN().getName();
				localIssuerDN = localX509Certificate.getIssuerDN().getName();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Only the leaf, chain[0], is pinned; intermediates are checked only by the trust
			// managers above.
			X509Certificate remoteX509Certificate = chain[0];
			PublicKey remotePublicKey = remoteX509Certificate.getPublicKey();
			if (!localPublicKeyBigInteger.equals(new BigInteger(1, remotePublicKey.getEncoded()).toString(16))) {
				throw new CertificateException("server's PublicKey is not equals to client's PublicKey");
			}

			String remoteSubjectDN = remoteX509Certificate.getSubjectDN().getName();
			// Subject and issuer must match the bundled certificate by distinguished-name text, so
			// a certificate with the same key but different names is rejected.
			if (!localSubjectDN.equals(remoteSubjectDN)) {
				throw new CertificateException("server's subject is not equals to client's subject");
			}

			String remoteIssuerDN = remoteX509Certificate.getIssuerDN().getName();
			if (!localIssuerDN.equals(remoteIssuerDN)) {
				throw new CertificateException("server's issuser is not equals to client's issuser");
			}
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			// Advertises no accepted issuers.
			return new X509Certificate[0];
		}
	}


	/**
	 * Result of createSSLParams: the socket factory and the trust manager it was built with.
	 */
	public static class SSLParams {
		public SSLSocketFactory socketFactory;
		public X509TrustManager trustManager;
	}

	private static class UnSafeTrustManager implements X509TrustManager {
		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType) throws java.security.cert.CertificateException {
		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType) throws java.security.cert.CertificateException {
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return new X509Certificate[0];
		}
	}

	private class UnSafeHostnameVerifier implements HostnameVerifier {
		@Override
		public boolean verify(String hostname, SSLSession session) {
			return true;
		}
	}


}
