/*
 * Function object that returns a new ClickFilter each time it is invoked.
 */
package com.alvetro.library.disney.detail

import click.ClickFilter

internal object DisneyCourseDetailActivityMClickManager : () -> ClickFilter {

    override fun invoke(): ClickFilter = ClickFilter()
}
