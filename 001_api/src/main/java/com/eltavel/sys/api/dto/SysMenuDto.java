package com.eltavel.sys.api.dto;

/**
 * 菜单model
 *
 */
public class SysMenuDto {

}
