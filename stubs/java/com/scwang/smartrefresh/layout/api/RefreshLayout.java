// Stand-in for the smart refresh library's refresh layout interface.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
