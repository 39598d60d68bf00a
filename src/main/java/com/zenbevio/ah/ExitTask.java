/*
 * A Runnable that ends the whole process with exit status zero.
 */
package com.zenbevio.ah;

/**
 * 退出控制
 *
 */
final class ExitTask implements Runnable {
    @Override
    public void run() {
        // 退出应用
        System.exit(0);
    }
}
