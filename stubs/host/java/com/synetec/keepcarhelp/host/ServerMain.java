package com.synetec.keepcarhelp.host;

import shopserver.ShopServer;

/**
 * Runs the stand-in shop server alone until stopped (Ctrl-C); port: system property shop.port, default 8089.
 * Start: mvn -B -q test-compile exec:java@server [-Dshop.port=8089]
 */
public class ServerMain {
    public static void main(String[] args) throws Exception {
        ShopServer server = ShopServer.start(Integer.getInteger("shop.port", 8089));
        System.out.println("shop server on http://127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }
}
