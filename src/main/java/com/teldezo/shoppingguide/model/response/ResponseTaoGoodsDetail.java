/*
 * Models a response envelope: version and api strings, a list of return strings, and a nested data
 * object holding two string lists, pages and images. Every field is a plain mutable property with
 * no checks, so each one stays null until its setter is called.
 */
package com.teldezo.shoppingguide.model.response;

import java.util.List;

public class ResponseTaoGoodsDetail {

  private String v;
  private DataBean data;
  private String api;
  private List<String> ret;

  public String getV() {
    return v;
  }

  public void setV(String v) {
    this.v = v;
  }

  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  public String getApi() {
    return api;
  }

  public void setApi(String api) {
    this.api = api;
  }

  public List<String> getRet() {
    return ret;
  }

  public void setRet(List<String> ret) {
    this.ret = ret;
  }

  /**
   * Static nested type, so a payload can be created without an enclosing response instance.
   */
  public static class DataBean {
    private List<String> pages;
    private List<String> images;

    public List<String> getImages() {
      return images;
    }

    public List<String> getPages() {
      return pages;
    }

    public void setImages(List<String> images) {
      this.images = images;
    }

    public void setPages(List<String> pages) {
      this.pages = pages;
    }
  }
}
