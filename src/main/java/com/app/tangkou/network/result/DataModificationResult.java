package com.app.tangkou.network.result;

/*
{
    "errcode": 0,
    "errmsg": "success",
    "data": []
}
 */
public class DataModificationResult {
}
