package net.lorrivel;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects requests in pending lists, and f() starts them in one pass. Each phase is copied into a
 * batch list while it waits on its delay, and g() stays true until every pending, batched and
 * running list is empty.
 */
public abstract class BaseItemAnimator extends aoe
{
    protected ArrayList<amy> addAnimations = new ArrayList<>();
    protected ArrayList<amy> removeAnimations = new ArrayList<>();
    protected Interpolator interpolator = new DecelerateInterpolator();

    public BaseItemAnimator()
    {
        f( false );
    }

    /**
     * Requests gather here until f() runs. p() and p(holder) drain them without starting any
     * animation.
     */
    private ArrayList<amy> pendingAdditions = new ArrayList<>();
    private ArrayList<amy> pendingRemovals = new ArrayList<>();
    private ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
    private ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();

    ArrayList<ArrayList<amy>> additionsBatches = new ArrayList<>();
    ArrayList<ArrayList<MoveInfo>> movesBatches = new ArrayList<>();
    ArrayList<ArrayList<ChangeInfo>> changesBatches = new ArrayList<>();

    /**
     * Holders whose animation is running. Each end listener removes its holder and then checks
     * dispatchFinishedIfIdle.
     */
    ArrayList<amy> movingHolders = new ArrayList<>();
    ArrayList<amy> changingHolders = new ArrayList<>();

    /**
     * The view is reset first so that a leftover animation does not affect the prepared state. An
     * AnimatingHolder takes the call instead of onRemovePrepared.
     */
    private void prepareRemove( amy h )
    {
        ViewAnimationHelper.resetAnimation( h.itemView );
        if ( h instanceof AnimatingHolder )
        {
            ( (AnimatingHolder) h ).animateRemove( h );
        }
        else {
            onRemovePrepared( h );
        }
    }

    /**
     * Called from f() for holders queued in pendingAdditions. An AnimatingHolder gets
     * animateAddWithListener with a RemoveAnimationListener; any other holder uses
     * animateRemoveImpl. Both kinds are tracked in removeAnimations.
     */
    private void startRemove( amy h )
    {
        if ( h instanceof AnimatingHolder )
        {
            ( (AnimatingHolder) h ).animateAddWithListener( h, new RemoveAnimationListener( this, h ) );
        }
        else {
            animateRemoveImpl( h );
        }
        removeAnimations.add( h );
    }

    /**
     * Runs for holders queued in pendingRemovals. An AnimatingHolder gets
     * animateRemoveWithListener with an AddAnimationListener; any other holder uses
     * animateAddImpl.
     */
    final void startAdd( amy h )
    {
        if ( h instanceof AnimatingHolder )
        {
            ( (AnimatingHolder) h ).animateRemoveWithListener( h, new AddAnimationListener( this, h ) );
        }
        else {
            animateAddImpl( h );
        }
        addAnimations.add( h );
    }

    private void endChangesFor( List<ChangeInfo> list, amy oh )
    {
        // Walks backwards so that a removal does not shift entries not yet visited.
        for ( int i = list.size() - 1; i >= 0; i-- )
        {
            final ChangeInfo changeInfo = list.get( i );
            // A record is dropped only when both of its holders have been cleared. A record with
            // one side left stays.
            if ( endChangeFor( changeInfo, oh ) && changeInfo.oldHolder == null && changeInfo.newHolder == null )
            {
                list.remove( changeInfo );
            }
        }
    }

    /**
     * The old and new sides run independently. Either side may be null, for example after
     * endChangeFor has cleared it.
     */
    private void animateChange( ChangeInfo cci )
    {
        final View oldView = cci.oldHolder == null ? null : cci.oldHolder.itemView;
        final View newView = cci.newHolder == null ? null : cci.newHolder.itemView;

        if ( oldView != null )
        {
            changingHolders.add( cci.oldHolder );
            final xj oldAnim = wn.r( oldView ).f( d() );
            // Receives toX minus fromX and toY minus fromY: from (0,100) to (0,40) that is 0 and
            // -60.
            oldAnim.g( (float) ( cci.toX - cci.fromX ) );
            oldAnim.m( cci.toY - cci.fromY );
            oldAnim.f( 0.0F ).f( new AnimatorListener()
            {
                @Override
                public void f( View view )
                {
                    BaseItemAnimator.this.g( cci.oldHolder, true );
                }

                @Override
                public void g( View view )
                {
                    oldAnim.f( (xn) null );
                    wn.m( view, 1.0F );
                    wn.f( view, 0.0F );
                    wn.g( view, 0.0F );
                    BaseItemAnimator.this.f( cci.oldHolder, true );
                    // Must come before dispatchFinishedIfIdle, or g() would still see this holder
                    // and k() would be skipped.
                    changingHolders.remove( cci.oldHolder );
                    dispatchFinishedIfIdle();
                }
            } ).m();
        }
        if ( newView != null )
        {
            changingHolders.add( cci.newHolder );
            final xj newAnimation = wn.r( newView );
            newAnimation.g( 0.0F ).m( 0.0F ).f( d() ).f( 1.0F ).f( new AnimatorListener()
            {
                @Override
                public void f( View view )
                {
                    BaseItemAnimator.this.g( cci.newHolder, false );
                }

                @Override
                public void g( View view )
                {
                    newAnimation.f( (xn) null );
                    wn.m( newView, 1.0F );
                    wn.f( newView, 0.0F );
                    wn.g( newView, 0.0F );
                    BaseItemAnimator.this.f( cci.newHolder, false );
                    changingHolders.remove( cci.newHolder );
                    dispatchFinishedIfIdle();
                }
            } ).m();
        }
    }

    final void animateMove2( final amy holder, int fromX, int fromY, int toX, int toY )
    {
        final View view = holder.itemView;
        final int deltaX = toX - fromX;
        final int deltaY = toY - fromY;
        // Only axes with a non-zero delta are touched, so a purely vertical move leaves X alone.
        if ( deltaX != 0 )
        {
            wn.r( view ).g( 0.0F );
        }
        if ( deltaY != 0 )
        {
            wn.r( view ).m( 0.0F );
        }
        // Added before the start so that g() reports busy for the whole move.
        movingHolders.add( holder );
        final xj animation = wn.r( view );
        animation.f( t() ).f( new AnimatorListener()
        {
            @Override
            public void f( View view )
            {
                o( holder );
            }

            @Override
            public void g( View view )
            {
                animation.f( (xn) null );
                c( holder );
                movingHolders.remove( holder );
                dispatchFinishedIfIdle();
            }

            @Override
            public void m( View view )
            {
                if ( deltaX != 0 )
                {
                    wn.f( view, 0.0F );
                }
                if ( deltaY != 0 )
                {
                    wn.g( view, 0.0F );
                }
            }
        } ).m();
    }

    private void endChange( ChangeInfo changeInfo )
    {
        if ( changeInfo.oldHolder != null )
        {
            endChangeFor( changeInfo, changeInfo.oldHolder );
        }
        if ( changeInfo.newHolder != null )
        {
            endChangeFor( changeInfo, changeInfo.newHolder );
        }
    }

    /**
     * k() runs only when every list checked by g() is empty. Each end path calls this after
     * removing its own holder.
     */
    final void dispatchFinishedIfIdle()
    {
        if ( !g() )
        {
            k();
        }
    }

    private void prepareAdd( amy holder )
    {
        ViewAnimationHelper.resetAnimation( holder.itemView );
        if ( holder instanceof AnimatingHolder )
        {
            ( (AnimatingHolder) holder ).animateAdd( holder );
        }
        else {
            onAddPrepared( holder );
        }
    }

    @Override
    public void f()
    {
        // removalsPending tracks pendingAdditions and additionsPending tracks pendingRemovals. The
        // delays below depend on this pairing.
        final boolean removalsPending = !pendingAdditions.isEmpty();
        final boolean movesPending = !pendingMoves.isEmpty();
        final boolean changesPending = !pendingChanges.isEmpty();
        final boolean additionsPending = !pendingRemovals.isEmpty();
        if ( removalsPending || movesPending || additionsPending || changesPending )
        {
            // Holders from pendingAdditions always start at once, ahead of every other phase.
            for ( amy holder : pendingAdditions )
            {
                startRemove( holder );
            }
            pendingAdditions.clear();

            if ( movesPending )
            {
                // The batch copy lets p() and p(holder) reach these moves before the delayed
                // runnable fires.
                final ArrayList<MoveInfo> moves = new ArrayList<>();
                moves.addAll( pendingMoves );
                movesBatches.add( moves );
                pendingMoves.clear();
                final Runnable mover = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Returns false when p() has already ended and dropped this batch, so the
                        // runnable then does nothing.
                        if ( movesBatches.remove( moves ) )
                        {
                            for ( MoveInfo moveInfo : moves )
                            {
                                animateMove2( moveInfo.holder, moveInfo.fromX, moveInfo.fromY, moveInfo.toX, moveInfo.toY );
                            }
                            moves.clear();
                        }
                    }
                };
                if ( removalsPending )
                {
                    // The first move's view is passed with the delay z(). moves cannot be empty
                    // here because movesPending was true.
                    wn.f( moves.get( 0 ).holder.itemView, mover, z() );
                }
                else {
                    mover.run();
                }
            }

            if ( changesPending )
            {
                final ArrayList<ChangeInfo> changes = new ArrayList<>();
                changes.addAll( pendingChanges );
                changesBatches.add( changes );
                pendingChanges.clear();
                final Runnable changer = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if ( changesBatches.remove( changes ) )
                        {
                            for ( ChangeInfo change : changes )
                            {
                                animateChange( change );
                            }
                            changes.clear();
                        }
                    }
                };
                if ( removalsPending )
                {
                    // The first change in the batch must have a non-null oldHolder, because its
                    // view is passed here.
                    amy holder = changes.get( 0 ).oldHolder;
                    wn.f( holder.itemView, changer, z() );
                }
                else {
                    changer.run();
                }
            }

            if ( additionsPending )
            {
                final ArrayList<amy> additions = new ArrayList<>();
                additions.addAll( pendingRemovals );
                additionsBatches.add( additions );
                pendingRemovals.clear();
                final Runnable adder = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if ( additionsBatches.remove( additions ) )
                        {
                            for ( amy holder : additions )
                            {
                                startAdd( holder );
                            }
                            additions.clear();
                        }
                    }
                };
                if ( !(removalsPending || movesPending || changesPending) )
                {
                    adder.run();
                }
                else {
                    // Phases that are absent add 0. Example: with z()=120, t()=250 and d()=200,
                    // all present, the wait is 120 + max(250, 200) = 370.
                    long removeDuration = removalsPending ? z() : 0;
                    long moveDuration = movesPending ? t() : 0;
                    long changeDuration = changesPending ? d() : 0;
                    long totalDelay = removeDuration + Math.max( moveDuration, changeDuration );
                    final amy holder = additions.get( 0 );
                    wn.f( holder.itemView, adder, totalDelay );
                }
            }
        }
    }

    void cancelAll( List<amy> viewHolders )
    {
        for ( int i = viewHolders.size() - 1; i >= 0; i-- )
        {
            wn.r( viewHolders.get( i ).itemView ).g();
        }
    }

    /**
     * Ends whatever is already queued for this holder, prepares it, then queues it. Always returns
     * true.
     */
    @Override
    public boolean f( amy holder )
    {
        p( holder );
        prepareAdd( holder );
        pendingAdditions.add( holder );
        return true;
    }

    @Override
    public boolean f( amy holder, int fromX, int fromY, int toX, int toY )
    {
        final View view = holder.itemView;
        // Worked example: fromX 0 plus wn.v 20 gives 20. With toX 50, deltaX is 30 and wn.f
        // receives -30.
        fromX += wn.v( holder.itemView );
        fromY += wn.n( holder.itemView );
        p( holder );
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // A move of zero is finished at once through c(holder) and never queued. false tells the
        // caller that nothing will run.
        if ( deltaX == 0 && deltaY == 0 )
        {
            c( holder );
            return false;
        }
        if ( deltaX != 0 )
        {
            wn.f( view, (float) -deltaX );
        }
        if ( deltaY != 0 )
        {
            wn.g( view, (float) -deltaY );
        }
        pendingMoves.add( new MoveInfo( holder, fromX, fromY, toX, toY ) );
        return true;
    }

    @Override
    public boolean f( amy oldHolder, amy newHolder, int fromX, int fromY, int toX, int toY )
    {
        // These values are read before p(oldHolder), which can reset them, and are written back
        // afterwards so the change starts from the view's current state.
        final float prevTranslationX = wn.v( oldHolder.itemView );
        final float prevTranslationY = wn.n( oldHolder.itemView );
        final float prevAlpha = wn.b( oldHolder.itemView );
        p( oldHolder );
        int deltaX = (int) ( toX - fromX - prevTranslationX );
        int deltaY = (int) ( toY - fromY - prevTranslationY );
        wn.f( oldHolder.itemView, prevTranslationX );
        wn.g( oldHolder.itemView, prevTranslationY );
        wn.m( oldHolder.itemView, prevAlpha );
        if ( newHolder != null && newHolder.itemView != null )
        {
        }
        pendingChanges.add( new ChangeInfo( oldHolder, newHolder, fromX, fromY, toX, toY ) );
        return true;
    }

    /**
     * Queued into pendingRemovals, which f() starts last, after the longest earlier phase.
     */
    @Override
    public boolean g( amy holder )
    {
        p( holder );
        prepareRemove( holder );
        pendingRemovals.add( holder );
        return true;
    }

    @Override
    public boolean g()
    {
        // dispatchFinishedIfIdle relies on every list being checked here. A new list must be added
        // to this test.
        return ( !pendingRemovals.isEmpty() || !pendingChanges.isEmpty() || !pendingMoves.isEmpty() || !pendingAdditions.isEmpty() || !movingHolders.isEmpty() || !removeAnimations.isEmpty() || !addAnimations.isEmpty() || !changingHolders.isEmpty() || !movesBatches.isEmpty() || !additionsBatches.isEmpty() || !changesBatches.isEmpty() );
    }

    protected long getAddDelay( amy holder )
    {
        // Staggers by position: position 8 with b()=300 gives 8*300/4 = 600. A position of -1
        // gives 75 through abs.
        return Math.abs( holder.getAdapterPosition() * b() / 4 );
    }

    protected void onAddPrepared( amy holder )
    {

    }

    /**
     * Ends everything. Pending lists are drained backwards by index first, then the waiting
     * batches, then running animations get cancelAll, and k() is called last.
     */
    @Override
    public void p()
    {
        int count = pendingMoves.size();
        for ( int i = count - 1; i >= 0; i-- )
        {
            MoveInfo item = pendingMoves.get( i );
            View view = item.holder.itemView;
            wn.g( view, 0.0F );
            wn.f( view, 0.0F );
            c( item.holder );
            pendingMoves.remove( i );
        }
        count = pendingAdditions.size();
        for ( int i = count - 1; i >= 0; i-- )
        {
            amy item = pendingAdditions.get( i );
            k( item );
            pendingAdditions.remove( i );
        }
        count = pendingRemovals.size();
        for ( int i = count - 1; i >= 0; i-- )
        {
            final amy item = pendingRemovals.get( i );
            ViewAnimationHelper.resetAnimation( item.itemView );
            v( item );
            pendingRemovals.remove( i );
        }
        count = pendingChanges.size();
        for ( int i = count - 1; i >= 0; i-- )
        {
            final ChangeInfo item = pendingChanges.get( i );
            endChange( item );
        }
        pendingChanges.clear();
        // When nothing is batched or running, this returns without calling k().
        if ( !g() )
        {
            return;
        }

        int listCount = movesBatches.size();
        for ( int i = listCount - 1; i >= 0; i-- )
        {
            final ArrayList<MoveInfo> moves = movesBatches.get( i );
            count = moves.size();
            for ( int j = count - 1; j >= 0; j-- )
            {
                final MoveInfo moveInfo = moves.get( j );
                final amy holder = moveInfo.holder;
                final View view = holder.itemView;
                wn.g( view, 0.0F );
                wn.f( view, 0.0F );
                c( holder );
                moves.remove( j );
                if ( moves.isEmpty() )
                {
                    movesBatches.remove( moves );
                }
            }
        }
        listCount = additionsBatches.size();
        for ( int i = listCount - 1; i >= 0; i-- )
        {
            final ArrayList<amy> additions = additionsBatches.get( i );
            count = additions.size();
            for ( int j = count - 1; j >= 0; j-- )
            {
                amy holder = additions.get( j );
                final View view = holder.itemView;
                wn.m( view, 1.0F );
                v( holder );
                if ( j < additions.size() )
                {
                    additions.remove( j );
                }
                if ( additions.isEmpty() )
                {
                    additionsBatches.remove( additions );
                }
            }
        }
        listCount = changesBatches.size();
        for ( int i = listCount - 1; i >= 0; i-- )
        {
            final ArrayList<ChangeInfo> changes = changesBatches.get( i );
            count = changes.size();
            for ( int j = count - 1; j >= 0; j-- )
            {
                final ChangeInfo changeInfo = changes.get( j );
                endChange( changeInfo );
                if ( changes.isEmpty() )
                {
                    changesBatches.remove( changes );
                }
            }
        }

        cancelAll( removeAnimations );
        cancelAll( movingHolders );
        cancelAll( addAnimations );
        cancelAll( changingHolders );
        k();
    }

    /**
     * Ends every queued, batched or running request for one holder and restores its view, then
     * reports finish if nothing else is busy. Each queuing method calls this first, so a holder
     * never has two requests at once.
     */
    @Override
    public void p( amy holder )
    {
        final View view = holder.itemView;
        wn.r( view ).g();
        int count = pendingMoves.size();
        for ( int i = count - 1; i >= 0; i-- )
        {
            final MoveInfo item = pendingMoves.get( i );
            if ( item.holder == holder )
            {
                wn.g( view, 0.0F );
                wn.f( view, 0.0F );
                c( holder );
                pendingMoves.remove( i );
            }
        }
        // Change records are cleared one side at a time. A record goes only when both of its sides
        // are gone.
        endChangesFor( pendingChanges, holder );
        if ( pendingAdditions.remove( holder ) )
        {
            ViewAnimationHelper.resetAnimation( holder.itemView );
            k( holder );
        }
        if ( pendingRemovals.remove( holder ) )
        {
            ViewAnimationHelper.resetAnimation( holder.itemView );
            v( holder );
        }

        int listCount;
        int i;
        for ( i = ( listCount = changesBatches.size() ) - 1; i >= 0; i-- )
        {
            final ArrayList<ChangeInfo> changes = changesBatches.get( i );
            endChangesFor( changes, holder );
            if ( changes.isEmpty() )
            {
                changesBatches.remove( i );
            }
        }
        for ( i = ( listCount = movesBatches.size() ) - 1; i >= 0; i-- )
        {
            final ArrayList<MoveInfo> moves = movesBatches.get( i );
            for ( int j = moves.size() - 1; j >= 0; j-- )
            {
                final MoveInfo moveInfo = moves.get( j );
                if ( moveInfo.holder == holder )
                {
                    wn.g( view, 0.0F );
                    wn.f( view, 0.0F );
                    c( holder );
                    moves.remove( j );
                    if ( moves.isEmpty() )
                    {
                        movesBatches.remove( i );
                    }
                    // f(move) calls p(holder) before queuing, so a batch holds at most one move
                    // per holder and the search can stop here.
                    break;
                }
            }
        }
        for ( i = ( listCount = additionsBatches.size() ) - 1; i >= 0; i-- )
        {
            ArrayList<amy> additions = additionsBatches.get( i );
            if ( additions.remove( holder ) )
            {
                ViewAnimationHelper.resetAnimation( holder.itemView );
                v( holder );
                if ( additions.isEmpty() )
                {
                    additionsBatches.remove( i );
                }
            }
        }

        if ( removeAnimations.remove( holder ) )
        {
        }
        if ( addAnimations.remove( holder ) )
        {
        }
        if ( changingHolders.remove( holder ) )
        {
        }
        if ( movingHolders.remove( holder ) )
        {
        }
        dispatchFinishedIfIdle();
    }

    protected void onRemovePrepared( amy holder )
    {
    }

    /**
     * Clears whichever side holds item, checking newHolder first. The view is reset and f(item,
     * oldItem) is called, with true only for the old side. Returns false when item belongs to
     * neither side.
     */
    private boolean endChangeFor( ChangeInfo changeInfo, amy item )
    {
        boolean oldItem = false;
        if ( changeInfo.newHolder == item )
        {
            changeInfo.newHolder = null;
        }
        else if ( changeInfo.oldHolder == item )
        {
            changeInfo.oldHolder = null;
            oldItem = true;
        }
        else
        {
            return false;
        }
        wn.m( item.itemView, 1.0F );
        wn.f( item.itemView, 0.0F );
        wn.g( item.itemView, 0.0F );
        f( item, oldItem );
        return true;
    }

    protected long getRemoveDelay( amy holder )
    {
        // Same stagger as getAddDelay, but using z() and the old position: position 4 with z()=120
        // gives 120.
        return Math.abs( holder.getOldPosition() * z() / 4 );
    }

    protected abstract void animateRemoveImpl( amy holder );

    protected abstract void animateAddImpl( amy holder );
}
