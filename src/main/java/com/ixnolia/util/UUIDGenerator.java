package com.ixnolia.util;

import java.util.UUID;

/**
 * UUID 產生器
 */
public class UUIDGenerator {

	/* 隨機 UUID, 32 位十六進位字元 (不含 "-") */
	public String getUUID() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
