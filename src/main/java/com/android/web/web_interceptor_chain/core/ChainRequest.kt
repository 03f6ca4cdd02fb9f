package com.android.web.web_interceptor_chain.core

import android.os.Bundle

/** The route's bundle (url, url_type, ...) as the chain passes it on. */
class ChainRequest(val data: Bundle)
