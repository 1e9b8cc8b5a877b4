package yachatmanage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's server (YAChatManage), which is not part of this project. It listens on
 * 127.0.0.1 at a free port and speaks HTTPS with a certificate for the app's server hosts, made by
 * keytool in target/. The app's requests reach it as tunnels through the JVM's HTTPS proxy
 * settings, so the hosts written in the app stay as they are. From the files in its data folder it answers
 * clientAPI/getAboutUs (the entries of aboutus.json for the platform), clientAPI/checkQRCodeUrl (a
 * QR code PNG holding "platformId=P&kind=K&idx=I") and resources/... (the files under resources/).
 */
public class StubServer {

	public static final File DATA = new File("stubs/server/data");
	public static final String NO_PLATFORM_MSG = "平台不存在";
	private static final File KEYSTORE = new File("target/stub-server.p12");
	private static final String PASSWORD = "stubserver";

	/** Every request, as its path and query, in the order they came. */
	public final List<String> requests = new CopyOnWriteArrayList<>();
	private final File root;
	public final HttpsServer server;
	private final ServerSocket tunnel;

	public StubServer(File root) throws IOException {
		this.root = root;
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		server.createContext("/", this::handle);
		server.start();
		tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread accept = new Thread(this::acceptTunnels, "stub-server-tunnel");
		accept.setDaemon(true);
		accept.start();
	}

	/** Sends the JVM's HTTPS traffic to this server and has the JVM trust its certificate. */
	public void useAsProxy() {
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
		System.setProperty("javax.net.ssl.trustStore", KEYSTORE.getPath());
		System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
	}

	public void stop() {
		server.stop(0);
		try {
			tunnel.close();
		} catch (IOException e) {
			// already closed
		}
	}

	private static synchronized SSLContext sslContext() throws IOException {
		try {
			if (!KEYSTORE.isFile()) {
				Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
						"-keystore", KEYSTORE.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-alias", "server",
						"-keyalg", "RSA", "-dname", "CN=YAChatManage stand-in", "-validity", "3650",
						"-ext", "SAN=dns:api.shop.example,dns:api.example,dns:api.app-server.example").inheritIO().start();
				if (keytool.waitFor() != 0) {
					throw new IOException("keytool could not make " + KEYSTORE);
				}
			}
			KeyStore keys = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(KEYSTORE)) {
				keys.load(in, PASSWORD.toCharArray());
			}
			KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keyManagers.init(keys, PASSWORD.toCharArray());
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(keyManagers.getKeyManagers(), null, null);
			return context;
		} catch (GeneralSecurityException | InterruptedException e) {
			throw new IOException(e);
		}
	}

	/** Answers each proxy CONNECT, whatever host it names, and joins the connection to the HTTPS server. */
	private void acceptTunnels() {
		while (!tunnel.isClosed()) {
			try {
				Socket client = tunnel.accept();
				InputStream in = client.getInputStream();
				for (int c, last = 0; (c = in.read()) >= 0 && !(c == '\n' && last == '\n'); ) {
					last = c == '\r' ? last : c;
				}
				client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
				Socket target = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort());
				pipe(client, target);
				pipe(target, client);
			} catch (IOException e) {
				// closed by stop(), or a client that went away
			}
		}
	}

	private static void pipe(Socket from, Socket to) {
		Thread copy = new Thread(() -> {
			try (Socket in = from; Socket out = to) {
				in.getInputStream().transferTo(out.getOutputStream());
			} catch (IOException e) {
				// one side closed
			}
		}, "stub-server-pipe");
		copy.setDaemon(true);
		copy.start();
	}

	private void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String path = uri.getPath();
		requests.add(path + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
		Map<String, String> query = query(uri.getRawQuery());
		try {
			if (path.endsWith("/clientAPI/getAboutUs")) {
				send(exchange, 200, "application/json; charset=utf-8",
						aboutUs(query.get("platformId")).getBytes(StandardCharsets.UTF_8));
			} else if (path.endsWith("/clientAPI/checkQRCodeUrl")) {
				send(exchange, 200, "image/png", qrCode("platformId=" + query.get("platformId")
						+ "&kind=" + query.get("kind") + "&idx=" + query.get("idx")));
			} else if (path.contains("/resources/") && resource(path).isFile()) {
				send(exchange, 200, "image/png", Files.readAllBytes(resource(path).toPath()));
			} else {
				send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
			}
		} catch (WriterException e) {
			send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
		}
	}

	private String aboutUs(String platformId) throws IOException {
		JSONObject data = JSON.parseObject(new String(Files.readAllBytes(new File(root, "aboutus.json").toPath()), StandardCharsets.UTF_8));
		JSONArray entries = platformId == null ? null : data.getJSONArray(platformId);
		JSONObject answer = new JSONObject();
		if (entries == null || entries.isEmpty()) {
			answer.put("result", "-103");
			answer.put("msg", NO_PLATFORM_MSG);
		} else {
			answer.put("result", "1");
			answer.put("aboutUsList", entries);
		}
		return answer.toJSONString();
	}

	private File resource(String path) {
		return new File(root, path.substring(path.indexOf("/resources/") + 1));
	}

	private static byte[] qrCode(String text) throws WriterException, IOException {
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 256, 256);
		BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < matrix.getWidth(); x++) {
			for (int y = 0; y < matrix.getHeight(); y++) {
				image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}

	private static Map<String, String> query(String rawQuery) {
		Map<String, String> params = new HashMap<>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return params;
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
