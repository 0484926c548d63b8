package gameserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the game's order server at the settings' server_url: /pay/prepare answers a new order and the balance;
 * a notify answers SUCCESS for an order that it issued.
 */
public class OrderServer {
    private final HttpServer server;
    private final Set<String> orders = ConcurrentHashMap.newKeySet();

    public OrderServer(String serverUrl, int balance) throws IOException {
        server = HttpServer.create(new InetSocketAddress(URI.create(serverUrl).getPort()), 0);
        server.createContext("/pay/", exchange -> {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String answer = "FAIL";
            if (exchange.getRequestURI().getPath().equals("/pay/prepare")) {
                String orderNo = UUID.randomUUID().toString();
                orders.add(orderNo);
                answer = "{\"orderNo\":\"" + orderNo + "\",\"balance\":" + balance + "}";
            } else if (orders.stream().anyMatch(orderNo -> request.contains("\"" + orderNo + "\""))) {
                answer = "SUCCESS";
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
