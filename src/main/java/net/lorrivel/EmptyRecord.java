package net.lorrivel;

// 空类
public class EmptyRecord {
}
