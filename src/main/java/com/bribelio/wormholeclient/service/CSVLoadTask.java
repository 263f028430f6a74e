/*
 * Pairs the file being loaded with a Future that later yields its recipient entries, each a map
 * from string keys to values.
 */
package com.bribelio.wormholeclient.service;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * CSV parser internal data type.
 */
public interface CSVLoadTask {

    File location();

    Future<List<Map<String, Object>>> recipients();
}
