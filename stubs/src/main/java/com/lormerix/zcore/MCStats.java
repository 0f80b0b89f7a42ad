// Stand-in for ZCore's MCStats: with no stats server here, it sends nothing.
package com.lormerix.zcore;

import java.io.IOException;

public class MCStats {
	public MCStats(Object plugin) throws IOException {
	}

	public void start() {
	}
}
