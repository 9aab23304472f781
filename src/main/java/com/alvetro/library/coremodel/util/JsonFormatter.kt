/*
 * Pretty-prints JSON text by scanning it one character at a time, without parsing: brackets open
 * and close tab-indented lines, and commas start new lines. Characters inside string values get
 * the same treatment, and whitespace already in the input is kept.
 */
package com.alvetro.library.coremodel.util

/**
 * JSON 格式化工具
 */
object JsonFormatter {

    /**
     * 格式化 JSON 字符串
     */
    fun format(json: String?): String {
        if (json.isNullOrEmpty() || json == "") {
            return ""
        }

        val sb = StringBuffer()
        var last: Char = '\u0000'
        var current: Char = '\u0000'
        var indent = 0

        var i = 0
        while (i < json.length) {
            last = current
            current = json[i]

            when {
                // Example: {"a":[1]} gives the lines {, tab "a":[, two tabs 1, tab ], then }.
                current == '{' || current == '[' -> {
                    sb.append(current)
                    sb.append('\n')
                    indent++
                    appendIndent(sb, indent)
                }
                current == '}' || current == ']' -> {
                    sb.append('\n')
                    // On unbalanced input indent can drop below zero; repeat then appends no tabs.
                    indent--
                    appendIndent(sb, indent)
                    sb.append(current)
                }
                current == ',' -> {
                    sb.append(current)
                    // 逗号前不是转义符时换行
                    if (last != '\\') {
                        sb.append('\n')
                        appendIndent(sb, indent)
                    }
                }
                else -> {
                    sb.append(current)
                }
            }
            i++
        }

        return sb.toString()
    }

    private fun appendIndent(sb: StringBuffer, indent: Int) {
        repeat(indent) {
            sb.append('\t')
        }
    }
}
