package com.dorbevia.home.bean;

import com.dorbevia.farmnet.bean.BaseBean;

/**
 * Reply to confirming a web login by QR code.
 */
public class AppQRLogin extends BaseBean {
}
