package com.xuexiang.xupdate.entity;

/**
 * Stand-in for the XUpdate library's PromptEntity: how the update prompt should look. The app's
 * prompter draws its own dialog and reads none of it.
 */
public class PromptEntity {
}
